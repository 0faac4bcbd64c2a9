package com.dordaria.host;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command: starts the app as a phone does and plays a script of user actions, one a
 * line, from the file named by the system property "script":
 *
 *   tap ID_OR_TEXT      tap a shown view, by its id name or its text
 *   type ID TEXT        type TEXT into a field
 *   swipe left|right    swipe the shown pager to its next (left) or previous page
 *   sms ID MOBILE       type into a field the SMS code last sent to MOBILE
 *   pick                in the gallery the app opened, pick a picture
 *   allow               allow what the permission prompt asks (back denies it)
 *   day YYYY-MM-DD      tap that day on the shown calendar (a range: tap its first day, then its last)
 *   scroll TEXT         scroll the shown list until a row shows TEXT (or an id name)
 *   pull | more         pull the shown list down to refresh it, or up to load its next page
 *   back                press the back key
 *   wait MILLIS         let time pass
 *   print               print the screen
 *   # ...               a comment
 *
 * The screen is printed after the start and after each action. Not part of the test run (its
 * name ends in no Test): mvn test -Dtest=AppHost -Dscript=FILE.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws IOException {
        Host host = new Host();
        try {
            host.launch();
            System.out.println(host.screen());
            String script = System.getProperty("script");
            for (String line : script == null ? new String[0] : new String(Files.readAllBytes(Paths.get(script)), StandardCharsets.UTF_8).split("\n")) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                String[] words = line.split("\\s+", 3);
                switch (words[0]) {
                    case "tap":
                        host.tap(line.substring(4).trim());
                        break;
                    case "near":
                        host.tapNear(words[1], words[2]);
                        break;
                    case "hold":
                        host.hold(words[1], Long.parseLong(words[2]));
                        break;
                    case "type":
                        host.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "swipe":
                        host.swipe("left".equals(words[1]));
                        break;
                    case "sms":
                        host.typeCode(words[1], words[2]);
                        break;
                    case "allow":
                        host.answerPermissions(true);
                        break;
                    case "pick":
                        host.pickPicture();
                        break;
                    case "document":
                        host.pickDocument();
                        break;
                    case "drag":
                        host.drag(words[1], Integer.parseInt(words[2]));
                        break;
                    case "cell":
                        host.tapCell(words[1], Integer.parseInt(words[2]));
                        break;
                    case "push":
                        host.push(Integer.parseInt(words[1]), words.length > 2 ? Long.valueOf(words[2]) : null);
                        break;
                    case "im":
                        host.customerWrites(words[1], words[2]);
                        break;
                    case "imfile":
                        host.customerSendsFile(words[1], words[2]);
                        break;
                    case "day":
                        host.tapDay(words[1]);
                        break;
                    case "set":
                        host.choose(words[1]);
                        break;
                    case "scroll":
                        host.scrollTo(line.substring(7).trim());
                        break;
                    case "pull":
                        host.pull(true);
                        break;
                    case "more":
                        host.pull(false);
                        break;
                    case "back":
                        host.back();
                        break;
                    case "wait":
                        host.waitMillis(Long.parseLong(words[1]));
                        break;
                    case "print":
                        break;
                    default:
                        throw new IllegalArgumentException("unknown action: " + line);
                }
                System.out.println(host.screen());
            }
        } finally {
            host.close();
        }
    }
}
