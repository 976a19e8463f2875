/*
 * Abstract image-load action that holds the loader, the request, memory and network policy values,
 * an error resource id and drawable, a key, a tag and a no-fade flag. The target is held only
 * weakly, through a wrapper registered on the loader's reference queue. Subclasses supply the
 * result callback b and the error callback c, and a() sets flag l.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A copy of Picasso's own request action, kept in Picasso's package for the loader's reference
 * queue; nothing in the app calls it.
 */
public abstract class a<T> {
    public boolean l;
    public final Picasso a;
    public final int e;
    public final int f;
    public final boolean d;
    public final int g;
    public final Drawable h;
    public final String i_3;
    public final Request b;
    public final Object j;
    public final WeakReference<T> c;
    public boolean k;

    public a(Picasso imageLoader, T target, Request request, int memoryPolicy, int networkPolicy, int errorResId, Drawable errorDrawable, String key, Object tag, boolean noFade) {
        this.a = imageLoader;
        this.b = request;
        // With no target, c stays null and d() returns null; otherwise the reference is queued on
        // the loader's queue once the target is collected.
        this.c = target == null ? null : new a_2<>(this, target, imageLoader.referenceQueue);
        this.e = memoryPolicy;
        this.f = networkPolicy;
        this.d = noFade;
        this.g = errorResId;
        this.h = errorDrawable;
        this.i_3 = key;
        // A null tag defaults to the action itself, so j is never null.
        this.j = tag == null ? this : tag;
    }

    public abstract void b(Bitmap result, Picasso.LoadedFrom from);

    public abstract void c(Exception e);

    public void a() {
        this.l = true;
    }

    public T d() {
        // Null both when no target was given and after the target has been garbage collected.
        return this.c == null ? null : this.c.get();
    }

    /**
     * Weak reference that also holds its owning action, so an entry taken from the reference queue
     * leads back to that action.
     */
    public static class a_2<M> extends WeakReference<M> {
        public final a a;

        public a_2(a owner, M referent, ReferenceQueue<? super M> queue) {
            super(referent, queue);
            a = owner;
        }
    }
}
