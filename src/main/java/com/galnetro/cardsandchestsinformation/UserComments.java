package com.galnetro.cardsandchestsinformation;

/**
 * One comment on a deck: who wrote it and what.
 */
public class UserComments {
    String name;
    String comment;

    public String getName(){return name;}
    public String getComment(){return comment;}
    public void setName(String name){this.name=name;}
    public void setComment(String comment){this.comment=comment;}
}
