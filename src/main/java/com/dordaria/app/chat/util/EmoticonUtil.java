package com.dordaria.app.chat.util;

/**
 * The text of each emoticon of the chat input's panel, by the number of its drawable (emoji_1 to
 * emoji_35); a message carries this text.
 */
public class EmoticonUtil {

    public static final String[] emoticonData = {
            "[表情]", "[微笑]", "[撇嘴]", "[色]", "[发呆]", "[得意]", "[流泪]", "[害羞]",
            "[闭嘴]", "[睡]", "[大哭]", "[尴尬]", "[发怒]", "[调皮]", "[呲牙]", "[惊讶]",
            "[难过]", "[酷]", "[冷汗]", "[抓狂]", "[吐]", "[偷笑]", "[愉快]", "[白眼]",
            "[傲慢]", "[饥饿]", "[困]", "[惊恐]", "[流汗]", "[憨笑]", "[悠闲]", "[奋斗]",
            "[咒骂]", "[疑问]", "[嘘]", "[晕]"
    };
}
