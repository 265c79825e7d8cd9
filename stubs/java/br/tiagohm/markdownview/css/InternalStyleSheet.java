// Stand-in for br.tiagohm.markdownview.css.InternalStyleSheet (MarkdownView, not served).
package br.tiagohm.markdownview.css;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A style sheet built from rules: {@code addRule("p", "color: #333", "margin: 0")}.
 */
public class InternalStyleSheet implements StyleSheet {

    private final Map<String, String> mRules = new LinkedHashMap<>();

    public void addRule(String selector, String... declarations) {
        StringBuilder sb = new StringBuilder();
        String old = mRules.get(selector);
        if (old != null) {
            sb.append(old);
        }
        for (String declaration : declarations) {
            sb.append(declaration.trim());
            if (!declaration.trim().endsWith(";")) {
                sb.append(';');
            }
        }
        mRules.put(selector, sb.toString());
    }

    @Override
    public String toHTML() {
        return "<style>\n" + toString() + "</style>\n";
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> rule : mRules.entrySet()) {
            sb.append(rule.getKey()).append(" {").append(rule.getValue()).append("}\n");
        }
        return sb.toString();
    }
}
