// Stand-in for br.tiagohm.markdownview.css.StyleSheet (MarkdownView, not served).
package br.tiagohm.markdownview.css;

/**
 * A style sheet that a {@link br.tiagohm.markdownview.MarkdownView} puts into its page head.
 */
public interface StyleSheet {

    String toHTML();
}
