// Stand-in for com.klinker.android.link_builder.Link (link_builder: the served 2.0.5 lacks the two-argument listeners).
package com.klinker.android.link_builder;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.regex.Pattern;

/**
 * A piece of text (or a pattern) to turn into a link, with its look and its tap listeners.
 */
public class Link {

    public static final int DEFAULT_COLOR = Color.parseColor("#33B5E5");

    public String text;
    public Pattern pattern;
    /**
     * The LinkBuilder in these stubs never adds prependedText or appendedText around a match.
     * link_builder inserts them into the text.
     */
    public String prependedText;
    public String appendedText;
    public int textColor = 0;
    /**
     * The LinkBuilder in these stubs never reads this field or highlightAlpha, so a pressed link
     * gets no highlight. link_builder's own spans use both while a link is pressed.
     */
    public int textColorOfHighlightedLink = 0;
    public float highlightAlpha = .20f;
    public boolean underlined = true;
    public boolean bold = false;
    public Typeface typeface;
    public OnClickListener clickListener;
    public OnLongClickListener longClickListener;

    public Link(String text) {
        this.text = text;
    }

    public Link(Pattern pattern) {
        this.pattern = pattern;
    }

    public Link(Link other) {
        this.text = other.text;
        this.pattern = other.pattern;
        this.prependedText = other.prependedText;
        this.appendedText = other.appendedText;
        this.textColor = other.textColor;
        this.textColorOfHighlightedLink = other.textColorOfHighlightedLink;
        this.highlightAlpha = other.highlightAlpha;
        this.underlined = other.underlined;
        this.bold = other.bold;
        this.typeface = other.typeface;
        this.clickListener = other.clickListener;
        this.longClickListener = other.longClickListener;
    }

    public Link setText(String text) {
        this.text = text;
        this.pattern = null;
        return this;
    }

    public Link setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public Link setTextColorOfHighlightedLink(int color) {
        this.textColorOfHighlightedLink = color;
        return this;
    }

    public Link setHighlightAlpha(float highlightAlpha) {
        this.highlightAlpha = highlightAlpha;
        return this;
    }

    public Link setUnderlined(boolean underlined) {
        this.underlined = underlined;
        return this;
    }

    public Link setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public Link setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public Link setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public Link setOnLongClickListener(OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
        return this;
    }

    public interface OnClickListener {
        void onClick(String clickedText, LinkMetadata linkMetadata);
    }

    public interface OnLongClickListener {
        void onLongClick(String clickedText, LinkMetadata linkMetadata);
    }
}
