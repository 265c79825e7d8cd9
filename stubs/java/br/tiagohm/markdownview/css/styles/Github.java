// Stand-in for br.tiagohm.markdownview.css.styles.Github (MarkdownView, not served).
package br.tiagohm.markdownview.css.styles;

import br.tiagohm.markdownview.css.InternalStyleSheet;

/**
 * A plain light theme: readable body text, grey code blocks, quoted text with a left bar, images
 * fitted to the width.
 */
public class Github extends InternalStyleSheet {

    public Github() {
        addRule("body", "font-size: 16px", "line-height: 1.6", "color: #333", "margin: 0", "padding: 8px", "word-wrap: break-word");
        addRule("h1, h2, h3, h4, h5, h6", "font-weight: 600", "margin: 16px 0 8px 0");
        addRule("p", "margin: 0 0 12px 0");
        addRule("a", "color: #4078c0", "text-decoration: none");
        addRule("img", "max-width: 100%");
        addRule("code", "background: #f5f5f5", "padding: 2px 4px", "border-radius: 3px");
        addRule("pre", "background: #f5f5f5", "padding: 8px", "overflow: auto");
        addRule("blockquote", "margin: 0 0 12px 0", "padding: 0 12px", "color: #777", "border-left: 4px solid #ddd");
        addRule("hr", "border: 0", "border-top: 1px solid #eee");
    }
}
