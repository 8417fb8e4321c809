// Alias of a library name as R8 left it in the decompiled code, handing on to the served library.
// org.joda.time.tz.DateTimeZoneBuilder's precalculated zone: u = read one whose "P" tag was already
// read, through the public DateTimeZoneBuilder.readFrom.
package m.b.a.b0;

import org.joda.time.DateTimeZone;
import org.joda.time.tz.DateTimeZoneBuilder;

import java.io.DataInput;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.io.ByteArrayInputStream;

public final class d_2 {
    public static DateTimeZone u(DataInput in, String id) throws IOException {
        InputStream rest = in instanceof InputStream ? (InputStream) in : new InputStream() {
            @Override
            public int read() throws IOException {
                try {
                    return in.readUnsignedByte();
                } catch (EOFException e) {
                    return -1;
                }
            }
        };
        return DateTimeZoneBuilder.readFrom(new SequenceInputStream(new ByteArrayInputStream(new byte[]{'P'}), rest), id);
    }
}
