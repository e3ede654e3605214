package app.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import app.normeza.Result;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private File file(File dir, String name, long modified) throws Exception {
        File file = new File(dir, name);
        assertTrue(file.createNewFile());
        assertTrue(file.setLastModified(modified));
        return file;
    }

    @Test
    public void loadListsPhotosAndVideosNewestFirst() throws Exception {
        File dir = new File(PhotoRepository.getOutputDirectory(context));
        dir.mkdirs();
        File old = file(dir, "1000.jpg", 1_000_000L);
        File newest = file(dir, "3000.mp4", 3_000_000L);
        File middle = file(dir, "2000.jpg", 2_000_000L);
        file(dir, "notes.txt", 4_000_000L);

        PhotoRepository repository = new PhotoRepository(context);
        Result result = repository.produce();
        assertTrue(result.isSuccessful());
        assertSame(repository.files, result.getValue());
        assertEquals(3, repository.files.size());
        assertEquals(newest.getPath(), repository.getFilePath(0));
        assertEquals(middle.getPath(), repository.getFilePath(1));
        assertEquals(old.getPath(), repository.getFilePath(2));

        // A reload replaces the list.
        assertTrue(newest.delete());
        repository.load();
        assertEquals(2, repository.files.size());
        assertEquals(middle.getPath(), repository.files.get(0).path);
    }

    @Test
    public void pathOutOfRangeIsNull() {
        PhotoRepository repository = new PhotoRepository(context);
        repository.load();
        assertNull(repository.getFilePath(0));
        assertNull(repository.getFilePath(-1));
    }

    @Test
    public void folderFallsBackToInternalFilesWithoutExternalStorage() {
        String name = context.getString(2131755088);
        assertEquals(new File(context.getExternalFilesDir(null), name).getPath(), PhotoRepository.getOutputDirectory(context));
        Context noExternal = new ContextWrapper(context) {
            @Override
            public File getExternalFilesDir(String type) {
                return null;
            }
        };
        assertEquals(new File(context.getFilesDir(), name).getPath(), PhotoRepository.getOutputDirectory(noExternal));
    }
}
