package camera.check.onine.e;

import android.content.Context;
import android.util.Log;

import camera.check.onine.App;

import java.io.File;
import java.io.IOException;

/**
 * Files for recordings in the app's own storage.
 */
public class AudioFileUtil {

    /**
     * Returns a writable file with the given name in the app's external files folder, or in its
     * internal files folder when that is missing. Returns null when the file can't be created.
     */
    public static File createFile(String name) {
        Context context = App.getContext();
        File dir = context.getExternalFilesDir(null);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            dir = context.getFilesDir();
        }
        File file = new File(dir, name);
        try {
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
        } catch (IOException | SecurityException e) {
            Log.e("AudioFileUtil", "can't create " + file, e);
            return null;
        }
        return file.canWrite() ? file : null;
    }
}
