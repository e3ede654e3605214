/*
 * Checks that PhotoRepository keeps only the .jpg and .mp4 files of its output folder, that
 * produce() returns a successful Result holding that same list, and that load() rebuilds it from
 * disk.
 */
package app.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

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
        // Distinct modification times, with the .txt file newest, so it is left out by its type
        // alone.
        assertTrue(file.setLastModified(modified));
        return file;
    }

    @Test
    public void loadListsOnlyPhotosAndVideos() throws Exception {
        File dir = new File(PhotoRepository.getOutputDirectory(context));
        dir.mkdirs();
        file(dir, "1000.jpg", 1_000_000L);
        File video = file(dir, "3000.mp4", 3_000_000L);
        file(dir, "2000.jpg", 2_000_000L);
        file(dir, "notes.txt", 4_000_000L);

        PhotoRepository repository = new PhotoRepository(context);
        Result result = repository.produce();
        assertTrue(result.isSuccessful());
        assertSame(repository.files, result.getValue());
        assertEquals(3, repository.files.size());

        // A reload replaces the list.
        assertTrue(video.delete());
        // load reads the folder again and replaces files; the deleted video takes the count from 3
        // to 2.
        repository.load();
        assertEquals(2, repository.files.size());
    }
}
