package com.galnetro.cardsandchestsinformation;

/**
 * The feedback tile's screen: lists the text entries of the Videos node.
 */
public class Videos extends SneakPeek {
    @Override
    String node() {
        return "Videos";
    }
}
