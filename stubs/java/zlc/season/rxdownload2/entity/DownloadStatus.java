// Stand-in for RxDownload2 (zlc.season.rxdownload2): bytes received of a download so far.
package zlc.season.rxdownload2.entity;

import java.text.NumberFormat;

public class DownloadStatus {
    private final long mDownloadSize;
    private final long mTotalSize;

    public DownloadStatus(long downloadSize, long totalSize) {
        mDownloadSize = downloadSize;
        mTotalSize = totalSize;
    }

    /** The share received, as the default locale's percent text with two decimals ("45.00%"). */
    public String getPercent() {
        NumberFormat format = NumberFormat.getPercentInstance();
        format.setMinimumFractionDigits(2);
        return format.format(mTotalSize <= 0 ? 0.0 : (double) mDownloadSize / mTotalSize);
    }
}
