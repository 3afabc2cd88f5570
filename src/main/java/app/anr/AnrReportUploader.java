package app.anr;

import app.crash.CrashShield;
import app.reports.ReportData;
import app.reports.ReportFileFilter;
import app.reports.ReportFiles;
import app.util.ReportLoader;

import com.facebook.internal.J_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.IntIterator;
import kotlin.collections.i_2;
import kotlin.ranges.IntProgressionIterator;

import org.json.JSONArray;

public abstract class AnrReportUploader {

    public static final AtomicBoolean sendingInProgress = new AtomicBoolean(false);

    /**
     * Loads report files, keeps the valid ones, sorts them with ReportOrdering and sends at most
     * five as "anr_reports". Any throwable is recorded through CrashShield and not rethrown.
     */
    public static final void uploadAnrReports() {
        boolean shielded = CrashShield.isShielded(AnrReportUploader.class);
        try {
            if (shielded || J_2.A()) {
                return;
            }
            File reportDirectory = ReportFiles.getReportDirectory();
            File[] files;
            // A missing directory and a null listing both end as an empty array, so sendReports
            // still runs with an empty array.
            if (reportDirectory == null) {
                files = new File[0];
            } else {
                files = reportDirectory.listFiles(new ReportFileFilter(1));
                if (files == null) {
                    files = new File[0];
                }
            }
            ArrayList reports = new ArrayList(files.length);
            for (File file : files) {
                reports.add(ReportLoader.loadReport(file));
            }
            ArrayList validReports = new ArrayList();
            for (Object report : reports) {
                if (((ReportData) report).isValid()) {
                    validReports.add(report);
                }
            }
            List sortedReports = i_2.g1(validReports, new ReportOrdering(0));
            JSONArray reportArray = new JSONArray();
            // only the first five sorted reports are sent
            Iterator indices = kotlin.ranges.a_2.O(0, Math.min(sortedReports.size(), 5)).iterator();
            while (((IntProgressionIterator) indices).d) {
                reportArray.put(sortedReports.get(((IntIterator) indices).nextInt()));
            }
            // The callback gets the whole sorted list, not only the five reports put in
            // reportArray.
            ReportFiles.sendReports("anr_reports", reportArray, new ReportSendCallback(0, sortedReports));
        } catch (Throwable th) {
            CrashShield.recordCrash(AnrReportUploader.class, th);
        }
    }
}
