// Stand-in for br.tiagohm.markdownview.css.InternalStyleSheet (MarkdownView, not served).
package br.tiagohm.markdownview.css;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A style sheet built from rules: {@code addRule("p", "color: #333", "margin: 0")}. Rules added
 * between {@link #addMedia(String)} and {@link #endMedia()} go into that media block.
 */
public class InternalStyleSheet implements StyleSheet {

    private static final String NO_MEDIA = "";

    private final Map<String, Map<String, String>> mRules = new LinkedHashMap<>();
    private String mCurrentMedia = NO_MEDIA;

    public InternalStyleSheet() {
        mRules.put(NO_MEDIA, new LinkedHashMap<>());
    }

    public void addMedia(String media) {
        mCurrentMedia = media == null ? NO_MEDIA : media;
        if (!mRules.containsKey(mCurrentMedia)) {
            mRules.put(mCurrentMedia, new LinkedHashMap<>());
        }
    }

    public void endMedia() {
        mCurrentMedia = NO_MEDIA;
    }

    public void addRule(String selector, String... declarations) {
        Map<String, String> rules = mRules.get(mCurrentMedia);
        StringBuilder sb = new StringBuilder();
        String old = rules.get(selector);
        if (old != null) {
            sb.append(old);
        }
        for (String declaration : declarations) {
            sb.append(declaration.trim());
            if (!declaration.trim().endsWith(";")) {
                sb.append(';');
            }
        }
        rules.put(selector, sb.toString());
    }

    public void removeRule(String selector) {
        Map<String, String> rules = mRules.get(mCurrentMedia);
        rules.remove(selector);
    }

    @Override
    public String toHTML() {
        return "<style>\n" + toString() + "</style>\n";
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Map<String, String>> media : mRules.entrySet()) {
            boolean inMedia = !NO_MEDIA.equals(media.getKey());
            if (inMedia) {
                sb.append("@media ").append(media.getKey()).append(" {\n");
            }
            for (Map.Entry<String, String> rule : media.getValue().entrySet()) {
                sb.append(rule.getKey()).append(" {").append(rule.getValue()).append("}\n");
            }
            if (inMedia) {
                sb.append("}\n");
            }
        }
        return sb.toString();
    }
}
