package com.gallerex.qc;

import org.bukkit.command.CommandSender;

/**
 * Sends chat messages with &-colour codes made the server's own.
 */
public class Utility {

    public static void sendMsg(CommandSender snd, String msg) {
        snd.sendMessage(msg.replaceAll("&([0-9a-fk-or])", "\u00a7$1"));
    }

    // Pads with spaces (4 pixels) to put the visible text in the chat line's middle, 154 pixels in.
    public static void sendCenteredMessage(CommandSender snd, String msg) {
        int px = 0;
        boolean code = false, bold = false;

        for (char c : msg.toCharArray()) {
            if (c == '&') {
                code = true;
            } else if (code) {
                // Codes count nothing; a colour ends bold.
                code = false;
                bold = c == 'l' || (bold && "kmno".indexOf(c) >= 0);
            } else {
                // Glyph width, then one pixel, two when bold.
                px += ("i!.,:;|'".indexOf(c) >= 0 ? 1 : c == 'l' ? 2 : "It ".indexOf(c) >= 0 ? 3 : 5) + (bold ? 2 : 1);
            }
        }

        sendMsg(snd, " ".repeat((154 - px / 2) / 4) + msg);
    }
}
