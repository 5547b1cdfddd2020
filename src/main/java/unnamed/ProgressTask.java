/*
 * Downloads a url into a file on a pool thread and reports the running byte count. start hands the
 * task to AsyncTask's shared pool. run copies the body in 8 KB chunks and passes each total
 * through a ProgressForwarder built on this task. The static accessors give the listener, cancel
 * flag and progress field to code outside the task. A cancelled or failed download leaves no file.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file in the background, telling its listener how far it has come.
 */
public class ProgressTask implements Runnable {
    public static final String FULL_VIDEO_FOLDER = "Full Screen Video";
    public static final String HALF_VIDEO_FOLDER = "Half Screen Video";
    public static final String IMAGE_FOLDER = "Image Status";

    public final String url;
    public final File file;
    public final ProgressListener listener;
    public int progress;
    /**
     * Volatile, so a cancel set on another thread is seen at the loop's next check.
     */
    public volatile boolean cancelled;

    public ProgressTask(String url, File file, ProgressListener listener) {
        this.url = url;
        this.file = file;
        this.listener = listener;
    }

    /**
     * The app's downloads folder for one kind of status.
     */
    public static File folder(String kind) {
        // Example: folder(IMAGE_FOLDER) is Punjabi Video Status/Image Status under the public
        // Downloads directory.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Punjabi Video Status/" + kind);
    }

    public static void setProgress(ProgressTask task, int progress) {
        task.progress = progress;
    }

    public static ProgressListener listener(ProgressTask task) {
        return task.listener;
    }

    public static boolean isCancelled(ProgressTask task) {
        return task.cancelled;
    }

    public void start() {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(this);
    }

    @Override
    public void run() {
        ProgressForwarder forwarder = new ProgressForwarder(this);
        // Parent folders are made first, so opening the output stream does not fail on a missing
        // directory.
        file.getParentFile().mkdirs();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // This is -1 when the server sends no length, and then listeners get a total of -1.
            long total = connection.getContentLengthLong();
            long current = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // The loop stops on cancel or when read returns -1 at the end of the stream.
                for (int n; !cancelled && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    current += n;
                    forwarder.onProgress(current, total);
                }
            }
            if (cancelled) {
                // A cancelled copy has written part of the body, and that part is removed here.
                file.delete();
            }
        } catch (Exception e) {
            // Any failure is logged under the url and the partial file is deleted. This includes
            // an error status, which makes getInputStream throw.
            Log.e("ProgressTask", url, e);
            file.delete();
        }
    }
}
