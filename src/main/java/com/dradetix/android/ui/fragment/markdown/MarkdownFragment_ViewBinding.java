/*
 * Sets a MarkdownFragment's bottom menu and rich editor fields from views found under a given root
 * view, then nulls them on unbind; each instance unbinds only once.
 */
package com.dradetix.android.ui.fragment.markdown;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradetix.android.R;
import com.dradetix.markdown.SimpleRichEditor;
import com.dradetix.markdown.view.BottomMenu;

public class MarkdownFragment_ViewBinding implements Unbinder {
  private MarkdownFragment target;

  public MarkdownFragment_ViewBinding(MarkdownFragment target, View source) {
    this.target = target;

    // Butter Knife throws if the id is missing or the view has another type, naming the quoted
    // field in the message.
    target.mBottomMenu = Utils.findRequiredViewAsType(source, R.id.lu_bottom_menu, "field 'mBottomMenu'", BottomMenu.class);
    target.mRichTextView = Utils.findRequiredViewAsType(source, R.id.rich_text_view, "field 'mRichTextView'", SimpleRichEditor.class);
  }

  @Override
  public void unbind() {
    MarkdownFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind call throw.
    this.target = null;

    target.mBottomMenu = null;
    target.mRichTextView = null;
  }
}
