package com.galnetro.cardsandchestsinformation;

/**
 * Lists the text entries of the Balancing node.
 */
public class Balancing extends SneakPeek {
    @Override
    String node() {
        return "Balancing";
    }
}
