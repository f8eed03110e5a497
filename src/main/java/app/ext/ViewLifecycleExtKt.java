/*
 * Finds the LifecycleOwner for a view. A view inside a fragment gets that fragment's view
 * lifecycle owner; otherwise the first LifecycleOwner found down the context's wrapper chain is
 * used.
 */
package app.ext;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.fensalin.singlite.App;

public final class ViewLifecycleExtKt {
    public static final LifecycleOwner findLifecycleOwner(View view) {
        try {
            // findFragment throws when the view belongs to no fragment, which sends control to the
            // context walk below.
            LifecycleOwner viewLifecycleOwner = FragmentManager.findFragment(view).getViewLifecycleOwner();
            return viewLifecycleOwner;
        } catch (Exception e) {
            // Not inside a fragment: unwrap the context until a lifecycle owner is found.
            Context ctx = view.getContext();
            // Each step moves one wrapper down. A context that is neither App nor ContextWrapper,
            // or a null base context, ends the walk with IllegalStateException.
            while (!(ctx instanceof LifecycleOwner)) {
                if (ctx instanceof App) {
                    ctx = (((App) ctx).getBaseContext());
                } else if (ctx instanceof ContextWrapper) {
                    ctx = ((ContextWrapper) ctx).getBaseContext();
                } else {
                    throw new IllegalStateException("No LifecycleOwner found for view");
                }
            }
            return (LifecycleOwner) ctx;
        }
    }
}
