/*
 * Holds one chest's details as strings for ChestInfoAdaptere, which reads each getter into a row
 * of the chest list. The image field is a file name inside the app's assets, not a web address,
 * because the adapter opens it with AssetManager.
 */
package com.galnetro.cardsandchestsinformation;

public class Chest {
    /**
     * Every field is text, so values such as gold totals or unlock times are shown exactly as
     * stored.
     */
    String title;
    String totalcards;
    String totalgold;
    String gemunlockcost;
    String minleg;
    String minepic;
    String minrare;
    String unlocktime;
    String arena;
    String image;
    /**
     * Empty constructor, so the object can be created first and filled through the setters.
     */
    public Chest(){}
    public String getArena(){return this.arena;}
    public String getGemunlockcost(){return this.gemunlockcost;}
    public String getMinepic(){return this.minepic;}
    public String getMinleg(){return this.minleg;}
    public String getMinrare(){return this.minrare;}
    public String getTitle(){return this.title;}
    public String getTotalcards(){return this.totalcards;}
    public String getTotalgold(){return this.totalgold;}
    public String getUnlocktime(){return this.unlocktime;}
    public void setArena(String arena){this.arena=arena;}
    public void setGemunlockcost(String gemunlockcost){this.gemunlockcost=gemunlockcost;}
    public void setMinleg(String minleg){this.minleg=minleg;}
    public void setMinepic(String minepic){this.minepic=minepic;}
    public void setMinrare(String minrare){this.minrare=minrare;}
    public void setTitle(String title){this.title=title;}
    public void setTotalcards(String totalcards){this.totalcards=totalcards;}
    public void setTotalgold(String totalgold){this.totalgold=totalgold;}
    public void setUnlocktime(String unlocktime){this.unlocktime=unlocktime;}
    public String getImage(){return image;}
    public void setImage(String image){this.image=image;}

}
