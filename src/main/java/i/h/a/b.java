/*
 * Picasso request handler that serves file URIs under android_asset from the app's assets,
 * reporting each result as loaded from disk. The AssetManager is fetched from the context on the
 * first load, not at construction.
 */
package i.h.a;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

import okio.Okio;

public class b extends RequestHandler {
    public AssetManager c;
    public final Object b = new Object();
    public final Context a;

    public b(Context context) {
        this.a = context;
    }

    @Override
    public boolean canHandleRequest(Request data) {
        Uri uri = data.uri;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public RequestHandler.Result load(Request data, int networkPolicy) throws IOException {
        if (this.c == null) {
            synchronized (this.b) {
                // Checked again inside the lock so that, of threads that passed the first check
                // together, only the first fetches the manager.
                if (this.c == null) {
                    this.c = this.a.getAssets();
                }
            }
        }
        return new RequestHandler.Result(Okio.source(this.c.open(data.uri.toString().substring(22))), Picasso.LoadedFrom.DISK);
    }
}
