// Build step (run by build-res.sh): rewrites an AAR built on the old support library to AndroidX, with
// Jetifier's own processor and its default mapping. Usage: java -cp 'target/jetifier/*' tools/Jetify.java IN.aar OUT.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) {
        // The processor uses Jetifier's default configuration with no extra rules, and the boolean
        // arguments are positional, so reordering them changes which option each one sets.
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        // One FileMapping pairs args[0] with args[1], so each run converts a single archive, and
        // fewer than two arguments throw ArrayIndexOutOfBoundsException here, after the processor
        // is built.
        processor.transform2(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
