package app.reports;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

/**
 * Picks the instrument report files of one type out of the report directory; kind 1 takes the
 * ANR reports.
 */
public final class ReportFileFilter implements FilenameFilter {
    private static final Pattern ANR_REPORT = Pattern.compile("^anr_log_[0-9]+\\.json$");

    public final int kind;

    public ReportFileFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        switch (kind) {
            case 1:
                return ANR_REPORT.matcher(name).matches();
            default:
                return false;
        }
    }
}
