package com.kl.klapp.home.widgets.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kl.klapp.home.R;

/**
 * Binds the note text and its confirm button, which calls onViewClicked.
 */
public class UserNoteDialog_ViewBinding implements Unbinder {
    private UserNoteDialog target;

    private View tvNoteView;

    public UserNoteDialog_ViewBinding(UserNoteDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserNoteDialog_ViewBinding(final UserNoteDialog target, View source) {
        this.target = target;

        View view;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvNote, "field 'tvNote' and method 'onViewClicked'");
        target.tvNote = Utils.castView(view, R.id.tvNote, "field 'tvNote'", TextView.class);
        tvNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UserNoteDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.tvNote = null;

        tvNoteView.setOnClickListener(null);
        tvNoteView = null;
    }
}
