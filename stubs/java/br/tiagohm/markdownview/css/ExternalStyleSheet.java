// Stand-in for br.tiagohm.markdownview.css.ExternalStyleSheet (MarkdownView, not served).
package br.tiagohm.markdownview.css;

/**
 * A style sheet linked by URL.
 */
public class ExternalStyleSheet implements StyleSheet {

    private final String url;
    private final String media;

    public ExternalStyleSheet(String url) {
        this(url, "");
    }

    public ExternalStyleSheet(String url, String media) {
        this.url = url;
        this.media = media == null ? "" : media;
    }

    @Override
    public String toHTML() {
        return "<link rel=\"stylesheet\" type=\"text/css\" href=\"" + url + "\" media=\"" + media + "\" />\n";
    }
}
