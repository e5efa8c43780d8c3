/*
 * Holds one card as read from a child of the Cards node. The public no-argument constructor and
 * getter/setter pairs let the Firebase database map each child's keys onto these fields by name.
 * Every value is kept as a String, so numbers such as the elixir cost arrive as text and are shown
 * as text.
 */
package com.galnetro.cardsandchestsinformation;

public class CardsView {
  String description;
  String type;
  String target;
  String deploytime;
    String rarity;
    String title;
    String count;
    String image;
    String hitspeed;
    String range;
    String arena;
    /**
     * Stored as text; setData puts it after "Elixir:", so "3" shows as "Elixir:3".
     */
    String elixercost;

    /**
     * Firebase's class mapping needs this empty constructor to build the object before it sets the
     * fields.
     */
    public CardsView(){}
    public String getCount(){return this.count;}
    public String getDeploytime(){return this.deploytime;}
    public String getDescription(){return this.description;}
    public String getHitspeed(){return this.hitspeed;}
    public String getRange(){return this.range;}
    public String getRarity(){return this.rarity;}
    public String getTarget(){return this.target;}
    public String getTitle(){return this.title;}
    public String getType(){return this.type;}
    public void setCount(String count){this.count=count;}
    public void setDeploytime(String deploytime){this.deploytime=deploytime;}
    public void setDescription(String description){this.description=description;}
    public void setHitspeed(String hitspeed){this.hitspeed=hitspeed;}
    public void setRange(String range){this.range=range;}
    public void setRarity(String rarity){this.rarity=rarity;}
    public void setTarget(String target){this.target=target;}
    public void setTitle(String title){this.title=title;}
    public void setType(String type){this.type=type;}
    public String getImage(){return image;}
    public void setImage(String image){this.image=image;}
    public String getArena(){return this.arena;}
    public String getElixercost(){return elixercost;}
    public void setArena(String arena){this.arena=arena;}
    public void setElixercost(String elixercost){this.elixercost=elixercost;}
}
