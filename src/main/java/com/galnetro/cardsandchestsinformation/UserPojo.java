/*
 * Data holder for one user-posted deck as the database stores it: poster id and name, title,
 * description, the average card cost as text, eight card image urls, the like and comment counts,
 * and a comments map from commenter name to comment text. The getters and setters give Firebase's
 * object mapper the property names it reads and writes.
 */
package com.galnetro.cardsandchestsinformation;

import java.util.HashMap;

/**
 * Model of a user deck under UserDecks, stored under its own id. The comments map each commenter's
 * name to the comment.
 */
public class UserPojo {
    /**
     * avg is kept as text, so the list shows exactly what was stored, such as 3.625 rather than a
     * rounded number.
     */
    String id, name, title, description, avg, url1, url2, url3, url4, url5, url6, url7, url8;
    /**
     * Unlike DeckView, which keeps likes as a string, likes is an int here, so user deck likes are
     * stored as numbers and read back raw as a Long.
     */
    int likes, commentcount;
    HashMap<String, String> comments;

    public String getId(){return id;}
    public String getName(){return name;}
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
    public int getLikes(){return likes;}
    public int getCommentcount(){return commentcount;}
    public HashMap<String, String> getComments(){return comments;}
    public void setId(String id){this.id=id;}
    public void setName(String name){this.name=name;}
    public void setTitle(String title){this.title=title;}
    public void setDescription(String description){this.description=description;}
    public void setAvg(String avg){this.avg=avg;}
    public void setUrl1(String url1){this.url1=url1;}
    public void setUrl2(String url2){this.url2=url2;}
    public void setUrl3(String url3){this.url3=url3;}
    public void setUrl4(String url4){this.url4=url4;}
    public void setUrl5(String url5){this.url5=url5;}
    public void setUrl6(String url6){this.url6=url6;}
    public void setUrl7(String url7){this.url7=url7;}
    public void setUrl8(String url8){this.url8=url8;}
    public void setLikes(int likes){this.likes=likes;}
    public void setCommentcount(int commentcount){this.commentcount=commentcount;}
}
