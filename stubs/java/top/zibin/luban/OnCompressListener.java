// Stand-in for top.zibin.luban.OnCompressListener (Luban image compressor, not served).
package top.zibin.luban;

import java.io.File;

/**
 * Progress of an asynchronous {@link Luban.Builder#launch()}, called on the main thread.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
