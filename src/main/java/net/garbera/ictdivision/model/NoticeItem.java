/*
 * Holder for one notice record, filled by MainActivity from id, title, date and file.
 * NoticeItemAdapter lists and filters these; HomeTest finds "exam" matching "Final EXAM Routine",
 * so the title filter ignores case. noticeFileURL is what the download dialog enqueues.
 */
package net.garbera.ictdivision.model;

/**
 * Holds one notice: its id, title, date and the URL of its file.
 */
public class NoticeItem {
    String noticeID;
    String noticeTitle;
    String noticeDate;
    String noticeFileURL;

    public String getNoticeID() {
        return noticeID;
    }

    public void setNoticeID(String noticeID) {
        this.noticeID = noticeID;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeDate() {
        return noticeDate;
    }

    public void setNoticeDate(String noticeDate) {
        this.noticeDate = noticeDate;
    }

    public String getNoticeFileURL() {
        return noticeFileURL;
    }

    public void setNoticeFileURL(String noticeFileURL) {
        this.noticeFileURL = noticeFileURL;
    }
}
