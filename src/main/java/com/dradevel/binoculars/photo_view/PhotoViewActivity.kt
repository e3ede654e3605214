/*
 * Shows the view model's files as swipeable photo pages with a page counter, plus share, delete,
 * back and rotate actions that arrive through LiveData observers and a bottom panel with rotate
 * buttons. onCreate builds the binding, view model, adapter and listeners. onResume then moves the
 * pager to the position passed in the intent and toggles the panel. Rotation rewrites only the
 * EXIF orientation tag of the current file, while deletion removes the file and then its list
 * entry. Nearly every method records its exceptions to Crashlytics instead of letting them
 * propagate.
 */
package com.dradevel.binoculars.photo_view

import android.app.Activity
import android.media.ExifInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ReaderBarBinding
import app.photoview.PhotoPageChangeListener
import app.photoview.PhotoPanelTimer
import app.photoview.PhotoViewActionListener
import app.photoview.PhotoViewModel
import app.photoview.PhotoViewNavClickListener
import app.prepare.ForwardingObserver
import com.dradevel.binoculars.Application
import com.dradevel.binoculars.R
import java.io.File
import java.io.IOException
import java.util.Locale
import app.photoview.PhotoPagerAdapter
import viewmodel.PhotoViewModelFactory

class PhotoViewActivity : AppCompatActivity() {

    /**
     * Set from the intent's "position" extra in onCreate; until then -1, which
     * restoreInitialPosition treats as page 0.
     */
    var initialPosition = -1
    lateinit var viewModel: PhotoViewModel
    lateinit var binding: ReaderBarBinding
    lateinit var samplePagerAdapter: PhotoPagerAdapter

    @JvmField var deletePending = false
    @JvmField var pendingDeleteIndex = 0
    /**
     * elapsedRealtime of the last toggle that found the panel not shown; toggleBottomPanel ignores
     * calls within 700 ms of it, and the starting 0 lets the first call through.
     */
    @JvmField var lastToggleTime = 0L // Malý útlum pro panely a tlačítka

    /**
     * Full-width, content-height params pinned to the parent's bottom edge.
     */
    lateinit var params: RelativeLayout.LayoutParams
    /**
     * Inflated without a parent, so isShown stays false until it is attached; hideBottomPanel
     * detaches it from binding.controlLayout.
     */
    lateinit var bottomBigPanel: RelativeLayout

    /**
     * Only "rotate_left" and "rotate_right" do anything; any other string returns without touching
     * the UI.
     */
    fun rotatePhoto(adjective: String) {
        try {
            if (adjective == "rotate_left" || adjective == "rotate_right") {
                binding.progressBar.visibility = View.VISIBLE
                PhotoPanelTimer(this).start()
                val degrees = if (adjective == "rotate_left") -90f else 90f
                // Acts on the pager's current page; a null path skips all remaining work.
                val filePath = viewModel.fileManager.getFilePath(binding.pager.currentItem)
                if (filePath != null) {
                    val exif: ExifInterface? = try {
                        ExifInterface(filePath)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        null
                    }

                    // ORIENTATION_UNDEFINED is 0, so a missing, unreadable or undefined tag counts
                    // as no rotation.
                    var rotation: Int
                    rotation = ExifInterface.ORIENTATION_UNDEFINED

                    if (exif != null) {
                        val orientation = exif
                            .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

                        if (orientation != ExifInterface.ORIENTATION_UNDEFINED) {
                            // Flip and transpose orientations fall to the else branch and count as
                            // 0, dropping their mirroring.
                            rotation = when (orientation) {
                                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                                else -> 0
                            }
                        }


                    }
                    // Float % keeps the sign of the dividend, so 0 + (-90) gives -90, which
                    // becomes 270 below, while 270 + 90 gives 360 % 360 = 0.
                    val rotate = (rotation.toFloat() + degrees) % 360
                    var rotationInDegrees: Int
                    rotationInDegrees = rotate.toInt()
                    if (rotate < 0) {
                        rotationInDegrees += 360
                    }

                    // Opened again outside the inner try, so an IOException here goes to the outer
                    // catch and nothing is written.
                    val exifInterface = ExifInterface(filePath)
                    var orientationString: String
                    // rotation is 0, 90, 180 or 270 and degrees is ±90, so the value here is
                    // always a multiple of 90 from 0 to 270 and the else branch is never reached.
                    orientationString = when (rotationInDegrees) {
                        0 -> ExifInterface.ORIENTATION_NORMAL.toString()
                        90 -> ExifInterface.ORIENTATION_ROTATE_90.toString()
                        180 -> ExifInterface.ORIENTATION_ROTATE_180.toString()
                        270 -> ExifInterface.ORIENTATION_ROTATE_270.toString()
                        else -> throw AssertionError("invalid: $rotationInDegrees")
                    }

                    exifInterface.setAttribute(ExifInterface.TAG_ORIENTATION, orientationString)
                    // Writes the new tag back into the file; pixel data is left untouched.
                    exifInterface.saveAttributes()

                    samplePagerAdapter.notifyDataSetChanged()

                }
            }
        } catch (e: Exception) {
            // Any failure, including a failed EXIF save, is recorded and swallowed, so callers
            // never see it.
            Application.crashlytics.recordException(e)
        }
    }


    /**
     * The file is deleted before the list entry is removed, and the entry stays when the file
     * could not be deleted. If removeAt fails, the file is already gone while its entry stays.
     */
    fun deletePhoto(position: Int) {
        try {
            // Remove the item from the data source
            val file = viewModel.fileManager.getFilePath(position)

            //Delete the file
            if(file!=null && File(file).delete()){
                try {
                    // removeAt shifts each later entry down by one, so positions after this one
                    // now point at the next file.
                    viewModel.fileManager.files.removeAt(position)
                } catch (e: Exception) {
                    Application.crashlytics.recordException(e)
                }
            }

        }catch (e: Exception){
            Application.crashlytics.recordException(e)
        }
    }

    fun updatePageCounter(position: Int) {
        try {
            // Shows the 1-based page over the file count, e.g. position 0 with 5 files gives
            // "1/5"; Locale.US keeps the digits ASCII.
            binding.titleText.text = String.format(Locale.US, "%d/%d", position+1, viewModel.fileManager.files.size)
        }catch (e: Exception){
            Application.crashlytics.recordException(e)
        }
    }



    public override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)

            binding = DataBindingUtil.setContentView(this, R.layout.activity_photo_view)

            // The factory gets both the application and this activity to build the PhotoViewModel.
            viewModel = ViewModelProvider(this, PhotoViewModelFactory(application, this)).get(
                PhotoViewModel::class.java
            )

            binding.setLifecycleOwner(this)
            binding.viewModel =  viewModel


            //Get position from prev activity
            initialPosition = intent.getIntExtra("position", DEFAULT_POSITION)
            try {
                // Below API 30 the systemUiVisibility flag hides the status bar, and from API 30
                // the WindowInsetsController does. A separate try keeps a failure here from
                // stopping the rest of onCreate.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
                    // Use old methods
                    window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_FULLSCREEN
                    actionBar?.hide()
                } else {
                    // Use WindowInsetsController
                    window.decorView.windowInsetsController?.hide(WindowInsets.Type.statusBars())
                }
            }catch (e: Exception){
                Application.crashlytics.recordException(e)
            }
            try {
                window.navigationBarColor = ContextCompat.getColor(this, R.color.NavigationBar)
            }catch (e: Exception) {
                Application.crashlytics.recordException(e)
            }
            //Create Params of widgetLayout
            params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            //Create view and create listeners
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            bottomBigPanel = LayoutInflater.from(this).inflate(R.layout.reader_layout_bottom, null) as RelativeLayout
            val rotateLeft = bottomBigPanel.findViewById<ImageButton>(R.id.button_rotate_left)
            // The two rotate buttons differ only in the 0 or 1 passed to their click listener.
            rotateLeft!!.setOnClickListener(PhotoViewNavClickListener(this, 0))
            val rotateRight = bottomBigPanel.findViewById<ImageButton>(R.id.button_rotate_right)
            rotateRight!!.setOnClickListener(PhotoViewNavClickListener(this, 1))
            samplePagerAdapter = PhotoPagerAdapter(this)
            binding.pager.adapter = samplePagerAdapter

            binding.pager.addOnPageChangeListener(PhotoPageChangeListener(this))

            //Register share actionListener
            viewModel.shareEnabled.observe(this, ForwardingObserver(PhotoViewActionListener(this, 0), 3))
            //Register delete actionListener
            viewModel.deleteEnabled.observe(this, ForwardingObserver(PhotoViewActionListener(this, 1), 3))
            //Register back actionListener
            viewModel.backEnabled.observe(this, ForwardingObserver(PhotoViewActionListener(this, 2), 3))
            //Register rotateLeft actionListener
            viewModel.rotateLeftEnabled.observe(this, ForwardingObserver(PhotoViewActionListener(this, 3), 3))
            //Register rotateRight actionListener
            viewModel.rotateRightEnabled.observe(this, ForwardingObserver(PhotoViewActionListener(this, 4), 3))
        }catch(e:Exception){
            // A failure here leaves later lateinit fields unassigned, and reading them afterwards
            // throws UninitializedPropertyAccessException.
            Application.crashlytics.recordException(e)
        }
    }
    companion object {

        val DEFAULT_POSITION = 0
    }

    /**
     * Menu toggles the panel. Back closes an open panel first, and finishes with RESULT_CANCELED
     * only when the panel is not shown. Other keys return false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_MENU -> {
                toggleBottomPanel()
            }
            KeyEvent.KEYCODE_BACK -> {
                if (bottomBigPanel.isShown) {
                    hideBottomPanel()
                    return false
                } else {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
                // Reached only after finish(), so the default Back handling still runs.
                return super.onKeyDown(keyCode, event)
            }
            else -> return false
        }

        return false
    }


    /**
     * Runs on every resume, so the pager jumps back to initialPosition each time, not just on
     * first start.
     */
    public override fun onResume() {
        try {
            super.onResume()
            restoreInitialPosition()
            toggleBottomPanel()
        }catch (e:Exception){
            Application.crashlytics.recordException(e)
        }

    }

    fun hideBottomPanel() {
        try {
            if (bottomBigPanel.isShown) {
                val anim = AnimationUtils.loadAnimation(applicationContext, R.anim.gtfo)
                bottomBigPanel.startAnimation(anim)
                // Removed right after the exit animation starts, so isShown is false from this
                // point.
                binding.controlLayout.removeView(bottomBigPanel)
            }
        }catch(e:Exception) {
            Application.crashlytics.recordException(e)
        }
    }

    fun toggleBottomPanel() {
        try {
            // Debounce example: a last toggle at 10000 ms and a call at 10500 ms differ by 500 <
            // 700, so the call returns.
            if (SystemClock.elapsedRealtime() - lastToggleTime < 700) {
                return
            }
            if (!bottomBigPanel.isShown) {

                lastToggleTime = SystemClock.elapsedRealtime()
            }
        }catch(e:Exception) {
            Application.crashlytics.recordException(e)
        }
    }

    fun restoreInitialPosition() {
        try {
            // A negative initialPosition, either the -1 start value or a negative extra, falls
            // back to page 0. The counter is set before the pager moves.
            if (initialPosition < 0) {
                updatePageCounter(0)
                binding.pager.currentItem = 0
            } else {
                updatePageCounter(initialPosition)
                binding.pager.currentItem=initialPosition
            }
        }catch (e: Exception) {
            Application.crashlytics.recordException(e)
        }
    }

}
