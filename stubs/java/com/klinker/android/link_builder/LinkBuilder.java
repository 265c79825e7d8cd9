// Stand-in for com.klinker.android.link_builder.LinkBuilder (link_builder: the served 2.0.5 goes with the older Link listeners).
package com.klinker.android.link_builder;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Applies {@link Link}s to a text: every occurrence of a link's text (or match of its pattern)
 * gets the link's colour, underline and boldness and calls its click listener when tapped.
 * {@link #on(TextView)} sets the result on the TextView and makes it tappable.
 */
public class LinkBuilder {

    private final Context context;
    private final TextView textView;
    private final CharSequence text;
    private final List<Link> links = new ArrayList<>();

    private LinkBuilder(Context context, TextView textView, CharSequence text) {
        this.context = context;
        this.textView = textView;
        this.text = text;
    }

    public static LinkBuilder on(TextView textView) {
        return new LinkBuilder(textView.getContext(), textView, textView.getText());
    }

    public static LinkBuilder from(Context context, CharSequence text) {
        return new LinkBuilder(context, null, text);
    }

    public LinkBuilder addLink(Link link) {
        if (link != null) {
            links.add(link);
        }
        return this;
    }

    public LinkBuilder addLinks(List<Link> newLinks) {
        if (newLinks != null) {
            for (Link link : newLinks) {
                addLink(link);
            }
        }
        return this;
    }

    public CharSequence build() {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        String plain = spannable.toString();
        for (Link link : links) {
            if (link.pattern != null) {
                Matcher m = link.pattern.matcher(plain);
                while (m.find()) {
                    applyLink(spannable, link, m.start(), m.end());
                }
            } else if (link.text != null && !link.text.isEmpty()) {
                int from = 0;
                int index;
                while ((index = plain.indexOf(link.text, from)) >= 0) {
                    applyLink(spannable, link, index, index + link.text.length());
                    from = index + link.text.length();
                }
            }
        }
        if (textView != null) {
            textView.setText(spannable);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(0);
        }
        return spannable;
    }

    /**
     * Only the click listener is wired here, through LinkMovementMethod, so a Link's long-click
     * listener is never called. link_builder's own builder also handles long presses.
     */
    private void applyLink(Spannable spannable, final Link link, final int start, final int end) {
        final String clicked = spannable.subSequence(start, end).toString();
        final int color = link.textColor == 0 ? Link.DEFAULT_COLOR : link.textColor;
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (link.clickListener != null) {
                    link.clickListener.onClick(clicked, new LinkMetadata(clicked, start, end));
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(link.underlined);
                ds.setFakeBoldText(link.bold);
                if (link.typeface != null) {
                    ds.setTypeface(link.typeface);
                } else if (link.bold) {
                    ds.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
