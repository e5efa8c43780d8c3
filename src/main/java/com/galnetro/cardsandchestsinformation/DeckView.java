package com.galnetro.cardsandchestsinformation;

import java.util.HashMap;

/**
 * Model of an admin deck under NewDecks, stored as "deck" + index. Likes are kept as a string; the
 * comments map each commenter's name to the comment.
 */
public class DeckView {
    String title, description, avg, url1, url2, url3, url4, url5, url6, url7, url8, likes;
    int commentcount, index;
    HashMap<String, String> comments;

    public String getTitle(){return title;}
    public String getDescription(){return description;}
    public String getAvg(){return avg;}
    public String getUrl1(){return url1;}
    public String getUrl2(){return url2;}
    public String getUrl3(){return url3;}
    public String getUrl4(){return url4;}
    public String getUrl5(){return url5;}
    public String getUrl6(){return url6;}
    public String getUrl7(){return url7;}
    public String getUrl8(){return url8;}
    public String getLikes(){return likes;}
    public int getCommentcount(){return commentcount;}
    public int getIndex(){return index;}
    public HashMap<String, String> getComments(){return comments;}
}
