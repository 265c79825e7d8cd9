// Stand-in for the Hyphenate SDK's EMMucSharedFile (a file shared in a group).
package com.hyphenate.chat;

public class EMMucSharedFile {
    private String fileId;
    private String fileName;
    private String fileOwner;
    private long fileUpdateTime;
    private long fileSize;

    public EMMucSharedFile(String fileId, String fileName, String fileOwner, long fileUpdateTime, long fileSize) {
        this.fileId = fileId;
        this.fileName = fileName;
        this.fileOwner = fileOwner;
        this.fileUpdateTime = fileUpdateTime;
        this.fileSize = fileSize;
    }

    public String getFileName() {
        return fileName;
    }
}
