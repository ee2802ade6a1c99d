/*
 * Wraps a data sink so that the first IOException from close, flush or write is reported to the
 * onError callback instead of being thrown. After that, the failed flag turns later close and
 * flush calls into no-ops and makes write discard its input, so the callback fires at most once.
 */
package garmevex.frmdist.bstsnd;

import java.io.EOFException;
import java.io.IOException;

public final class SafeSink extends DelegatingSink {
    public boolean failed;
    public final Function1<IOException, KotlinUnit> onError;

    public SafeSink(DataSink delegate, Function1<? super IOException, KotlinUnit> onError) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.onError = (Function1<IOException, KotlinUnit>) onError;
    }

    @Override
    public final void close() {
        if (this.failed) {
            return;
        }
        try {
            super.close();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void flush() {
        if (this.failed) {
            return;
        }
        try {
            super.flush();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void write(DataBuffer source, long byteCount) throws EOFException {
        Intrinsics.checkNotNullParameter(source, "source");
        if (this.failed) {
            // Skipping byteCount bytes consumes the input just as a successful write would, so
            // callers see the source drained even though nothing reaches the delegate.
            source.skip(byteCount);
            return;
        }
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }
}
