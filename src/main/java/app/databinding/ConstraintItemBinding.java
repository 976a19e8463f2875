package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pk.pitb.gov.cylero.benefits.R;

public class ConstraintItemBinding extends  SimpleBinding {

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    /**
     * Binds a root holding a single view (count 1) with no id map, so the bound views array has
     * only slot 0, the root ConstraintLayout.
     */
    public ConstraintItemBinding(h.l.c bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.k(bindingComponent, root, 1, null, null));
    }

    private ConstraintItemBinding(h.l.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        root.setTag(R.id.dataBinding,this);
        this.h();
    }

    @Override
    public void c() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean f() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Marks everything dirty (flag 1) outside the lock, then asks for a rebind; the lock only
     * guards the flag write.
     */
    @Override
    public void h() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.m();
    }
}
