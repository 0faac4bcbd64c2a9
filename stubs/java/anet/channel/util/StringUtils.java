/* Stand-in for the string helper bundled in the Umeng push SDK, whose push service can't be reached. */
package anet.channel.util;

public class StringUtils {
    /** True when the text has a character other than whitespace. */
    public static boolean isNotBlank(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
