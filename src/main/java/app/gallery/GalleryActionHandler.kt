/*
 * Turns gallery UI callbacks into actions on a GalleryActivity. These actions open the photo
 * viewer, toggle one item's selection, go back, animate the overlay bars out, select or clear all
 * items, end selection mode, and start GalleryTask runs. Each instance is bound to one activity
 * and one integer kind, and invoke casts its argument to the shape that kind expects. The
 * selection branches keep three things in step: each GalleryItem's isSelected flag, the activity's
 * selectedItems collection and the title text. Exceptions inside the try blocks are recorded to
 * Crashlytics rather than thrown to the caller.
 */
package app.gallery

import android.content.Intent
import android.view.animation.AnimationUtils
import com.dradevel.binoculars.Application
import com.dradevel.binoculars.R
import com.dradevel.binoculars.gallery.GalleryActivity
import com.dradevel.binoculars.photo_view.PhotoViewActivity
import model.GalleryItem

/**
 * The constructor's kind picks one branch of invoke for the handler's whole life, and invoke always returns
 * Unit.
 */
class GalleryActionHandler(private val activity: GalleryActivity, private val kind: Int) : (Any?) -> Any? {

    /**
     * The type of value depends on kind: Int for kind 0, Array for kind 1 and Boolean for every
     * other kind. Each cast runs before any try block, so a value of the wrong type throws
     * ClassCastException to the caller.
     */
    override fun invoke(value: Any?): Any? {
        // kind selects which gallery event this handler reacts to
        when (kind) {
            // Sets needsRefresh on the activity before opening PhotoViewActivity, and passes the
            // tapped position as the "position" extra. This branch does not read or change any
            // selection state.
            0 -> {
                val position = value as Int
                activity.needsRefresh = true
                val intent = Intent(activity, PhotoViewActivity::class.java)
                intent.putExtra("position", position)
                activity.startActivity(intent)
            }

            1 -> {
                // Kind 1 expects an array of [position as Int, GalleryItem]; a value of another
                // shape throws a ClassCastException outside any try block.
                val args = value as Array<*>
                val position = args[0] as Int
                val photoInfo = args[1] as GalleryItem
                // The flag is flipped before the collection is touched. If the flip throws, invoke
                // returns at once, leaving selectedItems, the row and the title unchanged.
                try {
                    photoInfo.isSelected = !photoInfo.isSelected
                } catch (exception: Exception) {
                    Application.crashlytics.recordException(exception)
                    return Unit
                }

                val selectedItems = activity.selectedItems

                try {
                    // The collection follows the new flag: the item is added when it is now
                    // selected, and removed only when it is already contained.
                    if (photoInfo.isSelected) {
                        selectedItems.add(photoInfo)
                    } else if (selectedItems.contains(photoInfo)) {
                        selectedItems.remove(photoInfo)
                    }

                    // Only the one row at position is redrawn (a count of 1), with a null payload.
                    activity.galleryAdapter.notifyItemRangeChanged(position, 1, null)
                    // The select-all icon shows the selected state only when the count equals
                    // galleryAdapter.itemCount; for example, 5 of 5 gives icon_check_selected and 4 of 5
                    // gives icon_check_all.
                    if (selectedItems.size == activity.galleryAdapter.itemCount) {
                        activity.binding.gallerySelectAllBtn.setImageResource(R.drawable.icon_check_selected)
                    } else {
                        activity.binding.gallerySelectAllBtn.setImageResource(R.drawable.icon_check_all)
                    }
                    // The title shows the new count, so three selected items give "3 Files are
                    // selected".
                    activity.binding.titleText.text = selectedItems.size.toString() + " Files are selected"
                } catch (exception: Exception) {
                    Application.crashlytics.recordException(exception)
                }

            }

            // This kind and all later ones act only when value is true. Each first briefly
            // disables its own button, then pushes false into a view-model live data through f,
            // and only then does its own work.
            2 -> {
                val disabled: Boolean = value as Boolean
                if (disabled) {
                    activity.viewModel.disableBriefly(activity.binding.galleryCloseBtn)

                    try {
                        activity.viewModel.errorLiveData.f(false)
                    } catch (exception: Exception) {
                        Application.crashlytics.recordException(exception)
                    }

                    // onBackPressed runs outside any try block, so any exception it throws reaches
                    // the caller.
                    activity.onBackPressed()
                }
            }

            3 -> {
                val disabled: Boolean = value as Boolean
                if (disabled) {
                    activity.viewModel.disableBriefly(activity.binding.galleryOptionsImg)

                    try {
                        activity.viewModel.visibilityLiveData.f(false)
                    } catch (exception: Exception) {
                        Application.crashlytics.recordException(exception)
                    }

                    // One try block wraps both out-animations, so a failure on the info bar also
                    // skips the bottom bar. The two bars get GalleryAnimationListener kinds 4 and
                    // 5.
                    try {
                        val animation = AnimationUtils.loadAnimation(activity, R.anim.top_out)
                        animation.setAnimationListener(GalleryAnimationListener(4, activity))
                        activity.binding.infoLayout.startAnimation(animation)

                        val animation2 = AnimationUtils.loadAnimation(activity, R.anim.bottom_out)
                        animation2.setAnimationListener(
                            GalleryAnimationListener(
                                5,
                                activity
                            )
                        )
                        activity.binding.bottomLayout.startAnimation(animation2)
                    } catch (exception: Exception) {
                        Application.crashlytics.recordException(exception)
                    }

                }
            }

            4 -> {
                val disabled: Boolean = value as Boolean
                if (disabled) {
                    activity.viewModel.disableBriefly(activity.binding.gallerySelectAllBtn)

                    try {
                        activity.viewModel.resultLiveData.f(false)
                    } catch (exception: Exception) {
                        Application.crashlytics.recordException(exception)
                    }

                    val selectedItems = activity.selectedItems
                    try {
                        // The comparison decides between clearing and selecting everything. For
                        // example, with 5 items and 3 selected the else branch runs and ends with
                        // all 5 selected.
                        if (selectedItems.size == activity.galleryAdapter.itemCount) {
                            // Clearing empties the collection and resets the flag on each of the
                            // first itemCount entries of currentList.
                            selectedItems.clear()

                            for (i in 0 until activity.galleryAdapter.itemCount) {
                                val photoInfo =
                                    activity.galleryAdapter.currentList[i]
                                if (photoInfo.isSelected) {
                                    photoInfo.isSelected = false
                                }
                            }

                            activity.binding.gallerySelectAllBtn.setImageResource(R.drawable.icon_check_all)
                        } else {
                            selectedItems.clear()
                            // The collection is cleared and rebuilt from currentList rather than
                            // appended to, so items that were already selected are not added a
                            // second time.
                            selectedItems.addAll(activity.galleryAdapter.currentList)

                            for (i in 0 until activity.galleryAdapter.itemCount) {
                                val photoInfo =
                                    activity.galleryAdapter.currentList[i]
                                if (!photoInfo.isSelected) {
                                    photoInfo.isSelected = true
                                }
                            }

                            activity.binding.gallerySelectAllBtn.setImageResource(R.drawable.icon_check_selected)
                        }
                        // Every row is redrawn with a payload of true, unlike the single-row
                        // update in kind 1, which passes null.
                        activity.galleryAdapter.notifyItemRangeChanged(0, activity.galleryAdapter.itemCount, true)
                        activity.binding.titleText.text =
                            selectedItems.size.toString() + " Files are selected"
                    } catch (exception: Exception) {
                        Application.crashlytics.recordException(exception)
                    }

                }
            }

            5 -> {
                val disabled: Boolean = value as Boolean
                if (disabled) {
                    activity.viewModel.disableBriefly(activity.binding.galleryCancelBtn)

                    try {
                        activity.viewModel.selectionLiveData.f(false)
                    } catch (exception: Exception) {
                        Application.crashlytics.recordException(exception)
                    }

                    // startFadeAnimations runs outside any try block, after false has been written
                    // to selectionLiveData.
                    activity.startFadeAnimations()
                }
            }

            6 -> {
                val disabled: Boolean = value as Boolean
                if (disabled) {
                    activity.viewModel.disableBriefly(activity.binding.gallerySaveBtn)

                    try {
                        activity.viewModel.messageLiveData.f(false)
                    } catch (exception: Exception) {
                        Application.crashlytics.recordException(exception)
                    }

                    try {
                        // The save button starts GalleryTask with kind 1, while the final branch
                        // starts it with kind 0. Both runs are wrapped so that a failure to start
                        // is only recorded.
                        GalleryTask(1, activity).execute()
                    } catch (exception: Exception) {
                        Application.crashlytics.recordException(exception)
                    }

                }
            }

            else -> {
                // This branch takes every kind outside 0 to 6, including negative ones, so any
                // unknown kind behaves like the delete button.
                val disabled: Boolean = value as Boolean
                if (disabled) {
                    activity.viewModel.disableBriefly(activity.binding.galleryDeleteBtn)

                    try {
                        activity.viewModel.progressLiveData.f(false)
                    } catch (exception: Exception) {
                        Application.crashlytics.recordException(exception)
                    }

                    try {
                        GalleryTask(0, activity).execute()
                    } catch (exception: Exception) {
                        Application.crashlytics.recordException(exception)
                    }

                }
            }
        }
        return Unit
    }
}
