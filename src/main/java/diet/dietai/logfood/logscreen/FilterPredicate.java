/*
 * Adapts one of several delegate objects to java.util.function.Predicate. The int kind given at
 * construction decides how test casts the delegate and the input, and which call gives the answer.
 * The pair is fixed once built, so a kind has to be paired with a delegate and inputs of the
 * matching types.
 */
package diet.dietai.logfood.logscreen;

import androidx.compose.runtime.z0_2;

import java.io.File;
import java.nio.file.Path;
import java.util.function.Predicate;

import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.file.PathFilter;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.WildcardFilter;
import org.apache.commons.io.input.BOMInputStream;
import org.apache.commons.io.monitor.FileAlterationListener;
import org.apache.commons.io.monitor.FileAlterationObserver;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPFileFilter;

public final class FilterPredicate implements Predicate {
    public final int kind;
    public final Object delegate;

    public FilterPredicate(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public boolean test(Object input) {
        // Kinds 0 and 1 both cast the delegate to z0_2 and unbox its invoke result, so a null
        // result throws NullPointerException. Kinds 2 to 7 each use their own delegate type. Any
        // other value, including negative ones, falls to the FTPFileFilter branch. A wrong
        // delegate or input type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return (Boolean) ((z0_2)this.delegate).invoke(input);
            case 1:
                return (Boolean) ((z0_2)this.delegate).invoke(input);
            case 2:
                return PathUtils.e((PathFilter) this.delegate, (Path) input);
            case 3:
                return ((IOFileFilter) this.delegate).accept((File) input);
            case 4:
                return WildcardFilter.a((Path) this.delegate, (String) input);
            case 5:
                return BOMInputStream.a((BOMInputStream) this.delegate, (ByteOrderMark) input);
            case 6:
                return ((FileAlterationObserver) this.delegate).equals((FileAlterationObserver) input);
            case 7:
                return ((FileAlterationListener) this.delegate).equals((FileAlterationListener) input);
            default:
                return ((FTPFileFilter) this.delegate).accept((FTPFile) input);
        }
    }
}
