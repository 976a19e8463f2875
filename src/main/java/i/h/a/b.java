package i.h.a;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

public class b extends y {
    public AssetManager c;
    public final Object b = new Object();
    public final Context a;

    public b(Context context) {
        this.a = context;
    }

    @Override
    public boolean c(w data) {
        Uri uri = data.c;
        // Matches only file URIs whose first path segment is android_asset.
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public y.a f(w data, int networkPolicy) throws IOException {
        // The AssetManager is fetched once, under lock b, by whichever call comes first.
        if (this.c == null) {
            synchronized (this.b) {
                if (this.c == null) {
                    this.c = this.a.getAssets();
                }
            }
        }
        return new y.a(j.a.e.T(this.c.open(data.c.toString().substring(22))), t.d.DISK);
    }
}
