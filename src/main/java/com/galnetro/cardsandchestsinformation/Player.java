/*
 * Plain data holder for one player entry, filled by the list adapter in PlayersInfo from each
 * child of the Players node. The database client maps node keys onto these getter and setter
 * names, so no constructor or logic is needed.
 */
package com.galnetro.cardsandchestsinformation;

public class Player {
    /**
     * Every stat is kept as a string and shown as stored. Each key in a database child must match
     * an accessor name exactly, for example "hparean" for getHparean, or that field stays null.
     */
    String title,maxexp,level,damagearena,damagekt,hpkt,hparean,hskt,hsarena,rangekt,rangeareana;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDamagearena() {
        return damagearena;
    }

    public String getDamagekt() {
        return damagekt;
    }

    public String getHparean() {
        return hparean;
    }

    public String getHpkt() {
        return hpkt;
    }

    public String getHsarena() {
        return hsarena;
    }

    public String getHskt() {
        return hskt;
    }

    public String getLevel() {
        return level;
    }

    public String getMaxexp() {
        return maxexp;
    }

    public String getRangeareana() {
        return rangeareana;
    }

    public String getRangekt() {
        return rangekt;
    }

    public String getTitle() {
        return title;
    }

    public void setDamagearena(String damagearena) {
        this.damagearena = damagearena;
    }

    public void setDamagekt(String damagekt) {
        this.damagekt = damagekt;
    }

    public void setHparean(String hparean) {
        this.hparean = hparean;
    }

    public void setHpkt(String hpkt) {
        this.hpkt = hpkt;
    }

    public void setHsarena(String hsarena) {
        this.hsarena = hsarena;
    }

    public void setHskt(String hskt) {
        this.hskt = hskt;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setMaxexp(String maxexp) {
        this.maxexp = maxexp;
    }

    public void setRangeareana(String rangeareana) {
        this.rangeareana = rangeareana;
    }

    public void setRangekt(String rangekt) {
        this.rangekt = rangekt;
    }
}
