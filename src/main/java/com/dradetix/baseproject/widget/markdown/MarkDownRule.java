/*
 * Builds stylesheets for MarkdownView by adding rules on top of the library's Github sheet. One is
 * for the main body and one is for short quote blocks. Each call returns a new sheet, so callers
 * can change the result without affecting other views.
 */
package com.dradetix.baseproject.widget.markdown;

import br.tiagohm.markdownview.css.InternalStyleSheet;
import br.tiagohm.markdownview.css.styles.Github;

/**
 * MarkdownView 的 CSS 样式
 */
public class MarkDownRule {

    /**
     * 正文样式：GitHub 风格，字号适合手机阅读，图片、表格、代码不超出屏幕宽度
     */
    public static InternalStyleSheet generateStandardStyle() {
        InternalStyleSheet css = new Github();
        // Body rules set side padding, a 15 px base size and a white background, and wrap long
        // words so text never scrolls sideways.
        css.addRule("body", "padding: 0px 12px", "font-size: 15px", "line-height: 1.7", "color: #333333",
                "word-wrap: break-word", "background-color: #FFFFFF");
        css.addRule("h1", "font-size: 22px", "margin: 16px 0 10px");
        css.addRule("h2", "font-size: 19px", "margin: 14px 0 8px");
        css.addRule("h3", "font-size: 17px", "margin: 12px 0 6px");
        css.addRule("p", "margin: 8px 0");
        css.addRule("a", "color: #3F7CFF", "text-decoration: none");
        // Limiting images to the content width and centring them as blocks keeps wide images
        // inside the screen.
        css.addRule("img", "max-width: 100%", "height: auto", "display: block", "margin: 8px auto");
        css.addRule("blockquote", "margin: 8px 0", "padding: 4px 12px", "color: #666666",
                "border-left: 4px solid #DDDDDD", "background-color: #F7F7F7");
        // Code blocks scroll horizontally inside themselves instead of widening the page.
        css.addRule("pre", "overflow-x: auto", "padding: 10px", "background-color: #F6F8FA", "border-radius: 4px");
        css.addRule("code", "font-size: 13px");
        // Tables are made block-level so overflow-x can apply and let a wide table scroll on its
        // own.
        css.addRule("table", "display: block", "overflow-x: auto", "max-width: 100%");
        return css;
    }

    /**
     * 引用样式：用于以 ">" 开头的摘要、导语等引用块
     */
    public static InternalStyleSheet generateStandardQuoteStyle() {
        // Quote sheet: smaller, grey text with tighter spacing, and paragraph margins set to zero
        // so a single quote block has no extra gaps.
        InternalStyleSheet css = new Github();
        css.addRule("body", "padding: 0px 12px", "font-size: 14px", "line-height: 1.6", "color: #666666",
                "word-wrap: break-word", "background-color: #FFFFFF");
        css.addRule("p", "margin: 0");
        css.addRule("blockquote", "margin: 6px 0", "padding: 8px 12px", "color: #666666",
                "border-left: 4px solid #DDDDDD", "background-color: #F7F7F7");
        css.addRule("img", "max-width: 100%", "height: auto");
        css.addRule("a", "color: #3F7CFF", "text-decoration: none");
        return css;
    }
}
