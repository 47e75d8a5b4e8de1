/*
 * An AppCompatEditText that blocks the long-press, the selection action mode and the text context
 * menu to stop copying, cutting, sharing and pasting through those routes. Each constructor ends
 * in the three-argument one, which wires the blocking listeners onto the view itself. On each
 * touch-down, reflection clears the insertion and selection controller flags inside the
 * framework's private Editor. onTextContextMenuItem refuses every menu id.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.reflect.Field;

/**
 * 禁止复制剪切分享黏贴的输入框
 */

public class NoCopyCutShareEditText extends AppCompatEditText {

    public NoCopyCutShareEditText(Context context) {
        this(context, null);
    }

    public NoCopyCutShareEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public NoCopyCutShareEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initNoCopy();
    }

    private void initNoCopy() {
        disableCopyAndPaste(this);
    }

    /**
     * 获取EditText的mEditor并设置光标相关的选项为false
     */
    private void setInsertionDisabled(EditText editText) {
        try {
            // Reads TextView's private mEditor field, then sets Editor's
            // mInsertionControllerEnabled and mSelectionControllerEnabled to false by name; if a
            // field or the class is not found, the catch prints the stack trace and the remaining
            // steps are skipped.
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);

            Class<?> editorClass = Class.forName("android.widget.Editor");

            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);

            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void disableCopyAndPaste(final EditText editText) {
        try {
            editText.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true marks the long-click as handled, so the view's default
                    // long-press behaviour does not run.
                    return true;
                }
            });
            editText.setLongClickable(false);
            editText.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // This runs on every touch-down. Returning false lets the EditText's own
                        // onTouchEvent still run.
                        setInsertionDisabled(editText);
                    }
                    return false;
                }
            });

            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    // Clearing the menu and returning false means the selection action mode is not
                    // created.
                    menu.clear();
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning false for every id, without calling super, reports each context menu action
        // such as copy or paste as not handled and performs none of them.
        return false;
    }
}
