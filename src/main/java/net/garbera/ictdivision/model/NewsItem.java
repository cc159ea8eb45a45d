/*
 * Holder for one news record from the news api path. MainActivity fills it from id, image, title,
 * date and short, and NewsAdapter shows the title, date and short text first in each row. newsId
 * is what a tapped row hands on, and NewsDetails uses it to load the full record.
 */
package net.garbera.ictdivision.model;

/**
 * Holds one news entry; the full text is loaded by NewsDetails from its id.
 */
public class NewsItem {
    String newsId;
    String newsImgLink;
    String newsTitle;
    String newsDate;
    String newsShortDescrip;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsImgLink() {
        return newsImgLink;
    }

    public void setNewsImgLink(String newsImgLink) {
        this.newsImgLink = newsImgLink;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsDate() {
        return newsDate;
    }

    public void setNewsDate(String newsDate) {
        this.newsDate = newsDate;
    }

    public String getNewsShortDescrip() {
        return newsShortDescrip;
    }

    public void setNewsShortDescrip(String newsShortDescrip) {
        this.newsShortDescrip = newsShortDescrip;
    }
}
