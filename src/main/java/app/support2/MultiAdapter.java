/*
 * Lets one object play one of many roles, chosen by the int kind fixed in each constructor, over a
 * single untyped target that the same constructor fills in. Depending on kind it wraps binder
 * queries, makes SHA-256 holders, rewinds a buffered stream, copies a stream into a file, keeps
 * ordered string pairs that round-trip through JSON, finishes an auth activity with a result,
 * releases tasks, or transforms bytes. The byte transforms are register bit mixing, a
 * nonce-prefixed stream cipher, and block cipher finalization. Each method casts target to the
 * type its kind's constructor stored, so calling a method meant for another kind throws
 * ClassCastException.
 */
package app.support2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.baidu.oauth.sdkbqt.view.WebViewActivity;
import com.bumptech.glide.load.data.g;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.github.barteksc.pdfviewer.source.DocumentSource;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import digest.DigestHolder;
import digest.HolderPool;

import loader.ConvertingLoader;
import loader.DataLoader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.SourceDecoder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import javax.crypto.IllegalBlockSizeException;

import streams.MarkableBufferedStream;

import manager.ManagerFragment;
import manager.TreeNode;

import org.json.JSONArray;

import remote.BinderQuery;
import remote.ServiceBinderQuery;
import remote.VendorBinderQuery;

import binding.BinderReader;

import shared.Component;

import kotlin.jvm.internal.Intrinsics;
import oauth.ScopeOwner;

import factory.ObjectFactory;
import encode.EncodeOptions;
import encode.FileEncoder;
import failure.RemoteCallException;
import arrays.ArrayCache;
import arrays.SizedArrayCache;
import bits.BitRule;
import bits.BitVector;
import bits.IndexRule;
import bits.PairRule;
import bits.Register;
import crypto.StreamCipher;
import keys.KeyParts;
import block.BlockCipher;
import block.Padding;
import style.LineStyle;
import picker.PickerConfig;
import auth.AuthResult;
import auth.TokenResult;
import models.DirectLoader;
import app.util.CipherKey;
import bytes.ByteArrays;

public final class MultiAdapter implements Component, ScopeOwner, g, ObjectFactory, SourceDecoder, LoaderFactory, FileEncoder, TreeNode, BinderQuery, BinderReader, DocumentSource {
    /**
     * Shared static slot; volatile makes a write from one thread visible to reads from other
     * threads.
     */
    public static volatile MultiAdapter instance;

    // Selects which role this instance plays; the type of target depends on it.
    public final int kind;

    /**
     * Holds the role object for this kind; every method casts it without a type check, so its
     * runtime type must match kind.
     */
    public Object target;

    /**
     * Kind 0: target wraps the context in a ContextBinding.
     */
    public MultiAdapter(Context context) { target = new ContextBinding(context); this.kind = 0; }

    /**
     * Kind 11: builds a PickerConfig with six field flags of which only the first three are shown,
     * centered, not looping, FILL lines and nine visible rows. Context and listener are set after
     * target is assigned, which is fine because target refers to the same config object.
     */
    public MultiAdapter(Context context, app.dispatch.DispatchingCallback callback) {
        LineStyle lineStyle;
        PickerConfig config = new PickerConfig();
        config.shownFields = new boolean[]{true, true, true, false, false, false};
        config.centered = true;
        config.looping = false;
        Typeface typeface = Typeface.MONOSPACE;
        lineStyle = LineStyle.FILL;
        config.lineStyle = lineStyle;
        config.visibleCount = 9;
        target = config;
        this.kind = 11;
        config.context = context;
        config.listener = callback;
    }

    /**
     * Kind 10: target is the activity that onSuccess and onFailure set a result on and finish.
     */
    public MultiAdapter(WebViewActivity activity) {
        target = activity;
        this.kind = 10;
    }

    /**
     * Kind 5: parses a JSON array of two-string arrays into an insertion-ordered map, so
     * [["a","1"],["b","2"]] gives a→1 then b→2. A repeated key keeps its first position but takes
     * the later value. On a parse error the exception is logged, and the pairs read before it stay
     * in the map.
     */
    public MultiAdapter(String str) {
        this.kind = 5;
        target = new LinkedHashMap();
        try {
            JSONArray pairs = new JSONArray(str);
            for (int i = 0; i < pairs.length(); i++) {
                JSONArray pair = pairs.getJSONArray(i);
                ((LinkedHashMap) target).put(pair.getString(0), pair.getString(1));
            }
        } catch (Throwable th) {
            app.util.MiscUtilsKt.logException(th);
        }
    }

    /**
     * Picks target by kind: 5 gives an empty map, 7 gives four bit rules and 8 a StreamCipher. 19
     * gives a kind-18 adapter wrapping this, and 22 a new kind-20 adapter. Kind 9 leaves target
     * null, and every other kind gets an empty Stack.
     */
    public MultiAdapter(int i) {
        this.kind = i;
        if (i == 5) {
            target = new LinkedHashMap();
        } else if (i != 19) {
            if (i != 22) {
                if (i == 7) {
                    target = new BitRule[]{new PairRule(8, 0), new IndexRule(0), new IndexRule(1), new PairRule(7, 1)};
                    return;
                } else if (i == 8) {
                    target = new StreamCipher();
                    return;
                } else if (i != 9) {
                    target = new Stack();
                    return;
                }
                return;
            }
            target = new MultiAdapter();
        } else {
            target = new MultiAdapter(this, 18);
        }
    }

    /**
     * Kind 13: marks the buffered stream at its start with a 5242880-byte (5 MiB) read limit so
     * d() can rewind it, provided reading has not gone past that limit under the usual mark
     * contract.
     */
    public MultiAdapter(InputStream inputStream, ArrayCache arrayCache) {
        this.kind = 13;
        MarkableBufferedStream bufferedStream = new MarkableBufferedStream(inputStream, arrayCache);
        target = bufferedStream;
        bufferedStream.mark(5242880);
    }

    public MultiAdapter(Object obj, int i) {
        this.kind = i;
        target = obj;
    }

    /**
     * Kind 20: target is a HolderPool built with this adapter.
     */
    public MultiAdapter() {
        this.kind = 20;
        target = new HolderPool(this);
    }

    /**
     * For kind 13, hands the buffered stream's resources back through release(); call it only
     * after the last d().
     */
    @Override
    public void a() {
        ((MarkableBufferedStream) target).release();
    }

    /**
     * Kind 27 queries through VendorBinderQuery and every other kind through ServiceBinderQuery.
     * RemoteCallException and RemoteException pass through unchanged, and any other Exception is
     * wrapped in RemoteCallException, so callers only need to handle remote failures.
     */
    @Override
    public String transact(IBinder binder) throws RemoteException {

        switch (this.kind) {
            case 27:
                try {
                    return ((VendorBinderQuery) target).query(binder);
                } catch (RemoteCallException callException) {
                    throw callException;
                } catch (RemoteException remoteException) {
                    throw remoteException;
                } catch (Exception e) {
                    throw new RemoteCallException(e);
                }
            default:
                try {
                    return ((ServiceBinderQuery) target).query(binder);
                } catch (RemoteCallException callException) {
                    throw callException;
                } catch (RemoteException remoteException) {
                    throw remoteException;
                } catch (Exception e) {
                    throw new RemoteCallException(e);
                }
        }
    }

    /**
     * Returns a fresh SHA-256 digest per call so holders never share digest state. A missing
     * algorithm becomes an unchecked RuntimeException.
     */
    @Override
    public Object createDigest() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Rewinds to the mark set in the kind-13 constructor and returns the same stream, so each
     * caller reads from the first byte. An IOException means the mark was lost.
     */
    @Override
    public Object d() throws IOException {
        ((MarkableBufferedStream) target).reset();
        return (MarkableBufferedStream) target;
    }

    /**
     * Copies the whole input stream into the file through a 64 KiB buffer borrowed from the
     * SizedArrayCache target. It returns true only if every read, write and the close succeed. On
     * IOException it logs at debug level when loggable and returns false, leaving any partly
     * written file. The input stream is not closed here, so the caller keeps ownership of it.
     */
    @Override
    public boolean encode(Object obj, File file, EncodeOptions options) {
        int read;
        InputStream inputStream = (InputStream) obj;
        byte[] chunk = (byte[]) ((SizedArrayCache) target).obtain(65536, byte[].class);
        boolean z = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);

            // Reads until read() returns -1; a read of zero bytes just loops again.
            while (true) {
                read = inputStream.read(chunk);
                if (read != -1) {
                    outputStream.write(chunk, 0, read);
                } else {
                    break;
                }
            }
            // Closing inside the try makes a failed flush or close count as failure before z
            // becomes true.
            outputStream.close();
            z = true;

        } catch (IOException e2) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e2);
            }
        } finally {
            // Closes again on every path; a second close of an already closed FileOutputStream has
            // no effect. The buffer is then recycled even on failure.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e3) {
                }
            }
            ((SizedArrayCache) target).recycle(chunk);
        }

        return z;
    }

    /**
     * Accepts only "data:image…;base64,payload": the text before the first comma must start with
     * data:image and end with ;base64. "data:image/png,xyz" therefore fails the third check. The
     * payload is decoded with default flags, and bad base64 makes Base64.decode throw
     * IllegalArgumentException.
     */
    public static ByteArrayInputStream decodeDataUrl(String uri) {
        int indexOfComma;
        byte[] imageBytes;
        if (!uri.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        } else if ((indexOfComma = uri.indexOf(',')) == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        } else if (!uri.substring(0, indexOfComma).endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        } else {
            imageBytes = Base64.decode(uri.substring(indexOfComma + 1), 0);
        }

        return new ByteArrayInputStream(imageBytes);
    }

    /**
     * Inverse of the string constructor: writes each map entry as a [key, value] array in
     * insertion order. Any failure is logged and yields the empty array "[]".
     */
    public String toJson() {
        try {
            JSONArray pairs = new JSONArray();
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) target).entrySet()) {
                JSONArray pair = new JSONArray();
                pair.put(entry.getKey()).put(entry.getValue());
                pairs.put(pair);
            }
            return pairs.toString();
        } catch (Throwable th) {
            app.util.MiscUtilsKt.logException(th);
            return new JSONArray().toString();
        }
    }

    /**
     * Kind 2 hands the AuthTask to AuthTask.a, and kind 3 dismisses the PayTask's loading view.
     * Any other kind treats target as a Stack, calls c() on each element from bottom to top, and
     * then clears it, so a second call does nothing.
     */
    public void release() {
        switch (this.kind) {
            case 2:
                AuthTask.a((AuthTask) target);
                return;
            case 3:
                ((PayTask) target).dismissLoading();
                return;
            default:
                if (!((Stack) target).isEmpty()) {
                    Iterator it = ((Stack) target).iterator();
                    while (it.hasNext()) {
                        ((com.alipay.sdk.m.c0.e) it.next()).c();
                    }
                    ((Stack) target).clear();
                    return;
                }
                return;
        }

    }

    /**
     * Dispatches on kind. Kind 7 mixes the input into a 40-bit register and returns 5 bytes, kind
     * 8 encrypts behind a random 12-byte nonce, and any other kind feeds a BlockCipher target and
     * finalizes it. Every Throwable is rethrown unchanged through sneakyThrow, so checked crypto
     * exceptions escape without being declared.
     */
    public byte[] process(byte[] input) {
        try {
            switch (this.kind) {
                case 7: {
                    // Seed a 40-bit register with all ones, then fold each rule's bits into it.
                    Register register = new Register();
                    BitVector seed = new BitVector(40);
                    register.bits = seed;
                    BitVector.checkRange(0, 40);
                    if (seed.wordsInUse < 1) {
                        seed.ensureCapacity(1);
                        seed.wordsInUse = 1;
                    }
                    // Sets the low 40 bits of word 0, so the register starts as five bytes of
                    // ones.
                    seed.words[0] |= 0xffffffffffL;
                    int length = input.length;
                    // The scratch buffer holds the input, then the initial register, then one
                    // 5-byte snapshot per rule. With 4 rules and a 10-byte input it is (4+1)*5+10
                    // = 35 bytes, and the slots start at 10, 15, 20, 25 and 30.
                    int total = (((BitRule[]) target).length + 1) * 5 + length;
                    if (input.length == 0) {
                        throw new IllegalArgumentException("original array should not be null or empty");
                    } else if (total < 0) {
                        throw new IllegalArgumentException("length should be more than zero!");
                    } else {
                        byte[] copyOf = Arrays.copyOf(input, total);
                        byte[] initial = register.toBytes();

                        ByteArrays.copyInto(copyOf, input.length, initial);
                        int ruleIndex = 0;
                        while (true) {
                            BitRule[] rules = (BitRule[]) target;
                            // After the last rule the result is the register's first five bytes.
                            if (ruleIndex >= rules.length) {
                                return Arrays.copyOf(register.toBytes(), 5);
                            }
                            BitRule rule = rules[ruleIndex];
                            ruleIndex++;
                            // Rule i (counting from 1) reads with its own slot position,
                            // input.length+i*5, and the buffer filled so far.
                            int writePosition = ruleIndex * 5 + input.length;
                            BitVector extracted = rule.extract(writePosition, copyOf);
                            int offset = rule.offset;
                            int count = rule.length;
                            int mode = rule.mode;
                            int end = offset + count;
                            BitVector state = register.bits;
                            BitVector.checkRange(offset, end);
                            int used = state.wordsInUse;
                            int bitLength;
                            // bitLength is the index of the highest set bit plus one; with all 40
                            // bits set it is 40.
                            if (used == 0) {
                                bitLength = 0;
                            } else {
                                used--;
                                bitLength = 64 - Long.numberOfLeadingZeros(state.words[used]) + used * 64;
                            }
                            BitVector slice;
                            // Copies state bits [offset, end) down to bit 0 of a new slice, with
                            // end clipped to bitLength. An offset at or beyond bitLength, or a
                            // zero count, gives an empty slice. For offset 8 and count 16 on the
                            // all-ones state, bits 8..23 become bits 0..15.
                            if (bitLength > offset && offset != end) {
                                if (end > bitLength) {
                                    end = bitLength;
                                }
                                int sliceLength = end - offset;
                                slice = new BitVector(sliceLength);
                                int lastWord = sliceLength - 1 >> 6;
                                int wordCount = lastWord + 1;
                                int source = offset >> 6;
                                int shift = offset & 0x3f;
                                boolean aligned = shift == 0;
                                for (int w = 0; w < lastWord; w++) {
                                    long[] sliceWords = slice.words;
                                    long[] stateWords = state.words;
                                    // Java shifts use only the low 6 bits, so << -offset equals <<
                                    // (64 - shift) here and pulls the spill-over bits from the
                                    // next word.
                                    sliceWords[w] = aligned ? stateWords[source] : stateWords[source] >>> offset | stateWords[source + 1] << -offset;
                                    source++;
                                }

                                // Keeps the bits below end in their word; when end is a multiple
                                // of 64 the whole word is kept.
                                long mask = -1L >>> -end;
                                long[] sliceWords = slice.words;
                                end--;
                                long lastBits;
                                // When the slice's last bit falls before the start shift within a
                                // word, the final word straddles two source words and needs bits
                                // from both.
                                if ((end & 0x3f) < shift) {
                                    long[] stateWords = state.words;
                                    long low = stateWords[source] >>> offset;
                                    source++;
                                    lastBits = low | (stateWords[source] & mask) << -offset;
                                } else {
                                    lastBits = (state.words[source] & mask) >>> offset;
                                }
                                sliceWords[lastWord] = lastBits;
                                slice.wordsInUse = wordCount;
                                slice.trim();
                            } else {
                                slice = new BitVector(0);
                            }
                            // Combines the slice with the rule's extracted bits: mode 0 is AND, 1
                            // is XOR, 2 is AND NOT, 3 is OR, and any other mode is XOR.
                            switch (mode) {
                                case 0:
                                    if (slice != extracted) {
                                        int inUse = slice.wordsInUse;
                                        // For AND, slice words beyond extracted's used words are
                                        // zeroed first, because they would AND with nothing.
                                        while (inUse > extracted.wordsInUse) {
                                            long[] sliceWords = slice.words;
                                            inUse--;
                                            slice.wordsInUse = inUse;
                                            sliceWords[inUse] = 0L;
                                        }
                                        for (int w = 0; w < slice.wordsInUse; w++) {
                                            slice.words[w] = slice.words[w] & extracted.words[w];
                                        }
                                        slice.trim();
                                        break;
                                    }
                                    break;
                                case 1:
                                    slice.xor(extracted);
                                    break;
                                case 2:
                                    for (int w = Math.min(slice.wordsInUse, extracted.wordsInUse) - 1; w >= 0; w--) {
                                        slice.words[w] = slice.words[w] & (~extracted.words[w]);
                                    }
                                    slice.trim();
                                    break;
                                case 3:
                                    if (slice != extracted) {
                                        int min = Math.min(slice.wordsInUse, extracted.wordsInUse);
                                        int sliceUsed = slice.wordsInUse;
                                        int extractedUsed = extracted.wordsInUse;
                                        if (sliceUsed < extractedUsed) {
                                            slice.ensureCapacity(extractedUsed);
                                            slice.wordsInUse = extracted.wordsInUse;
                                        }
                                        for (int w = 0; w < min; w++) {
                                            slice.words[w] = slice.words[w] | extracted.words[w];
                                        }
                                        // For OR, extracted words past the overlap are copied as
                                        // they are into the grown slice.
                                        if (min < extracted.wordsInUse) {
                                            System.arraycopy(extracted.words, min, slice.words, min, slice.wordsInUse - min);
                                            break;
                                        }
                                    }
                                    break;
                                default:
                                    slice.xor(extracted);
                                    break;
                            }
                            // Copy the combined bits back into the register at the rule's offset.
                            for (int bit = 0; bit < count; bit++) {
                                // Writes every one of the count bits of the field, setting or
                                // clearing each, so only bits outside [offset, offset+count) keep
                                // their old values.
                                int destBit = offset + bit;
                                if (bit < 0) {
                                    throw new IndexOutOfBoundsException("bitIndex < 0: " + bit);
                                }
                                int word = bit >> 6;
                                // 1L << bit uses bit mod 64. A set bit grows state as needed,
                                // while a clear bit only touches words already in use and then
                                // trims.
                                if (word < slice.wordsInUse && (slice.words[word] & 1L << bit) != 0L) {
                                    if (destBit < 0) {
                                        throw new IndexOutOfBoundsException("bitIndex < 0: " + destBit);
                                    }
                                    int destWord = destBit >> 6;
                                    int needed = destWord + 1;
                                    if (state.wordsInUse < needed) {
                                        state.ensureCapacity(needed);
                                        state.wordsInUse = needed;
                                    }
                                    state.words[destWord] |= 1L << destBit;
                                } else {
                                    if (destBit < 0) {
                                        throw new IndexOutOfBoundsException("bitIndex < 0: " + destBit);
                                    }
                                    int destWord = destBit >> 6;
                                    if (destWord < state.wordsInUse) {
                                        state.words[destWord] &= ~(1L << destBit);
                                        state.trim();
                                    }
                                }
                            }
                            // Stores this rule's register value in its slot so that later rules'
                            // extract calls can see it.
                            ByteArrays.copyInto(copyOf, writePosition, register.toBytes());
                        }
                    }
                }
                case 8: {
                    // The bound keeps input.length + 12 at most 2147483647, the largest int, so
                    // the allocation size cannot overflow.
                    if (input.length > 2147483635) {
                        throw new GeneralSecurityException("data too long");
                    }
                    // Output is the 12-byte nonce followed by ciphertext of the input's length, so
                    // a 100-byte input gives 112 bytes.
                    ByteBuffer output = ByteBuffer.allocate(input.length + 12);
                    if (output.remaining() - 12 < input.length) {
                        throw new IllegalArgumentException("data output is too small");
                    }
                    byte[] nonce = new byte[12];
                    // A fresh random nonce per call makes equal inputs encrypt differently;
                    // process2 reads it back from the first 12 bytes.
                    new SecureRandom().nextBytes(nonce);
                    output.put(nonce);
                    // The key is derived once and cached for later calls.
                    byte[] key = CipherKey.cachedKey;
                    if (key == null) {
                        // The key is the big-endian bytes of base^exponent mod modulus from
                        // KeyParts. The static cache has no lock, so threads making the first call
                        // together each compute the same value and one of the stores remains.
                        key = new BigInteger(KeyParts.base).modPow(new BigInteger(KeyParts.exponent), new BigInteger(KeyParts.modulus))
                                .toByteArray();
                        CipherKey.cachedKey = key;
                    }
                    StreamCipher.apply(nonce, key, output, ByteBuffer.wrap(input));
                    return output.array();
                }
                default: {
                    if (input == null) {
                        throw new IllegalArgumentException("Null input buffer");
                    }
                    // Data is appended to the cipher's pending buffer before finalizing. Empty
                    // input leaves the count unchanged and finalizes only what was already
                    // buffered.
                    BlockCipher cipher = (BlockCipher) target;
                    int length = input.length;
                    if (length != 0) {
                        int filled = cipher.count;
                        byte[] pending = cipher.buffer;
                        int newCount;
                        // Overflowing input is dropped and count becomes buffer length + 1 as a
                        // marker, so the check below throws. For example, a 256-byte buffer
                        // holding 200 bytes plus 100 more gives 257, and the message says 256
                        // bytes.
                        if (filled + length > pending.length) {
                            newCount = pending.length + 1;
                        } else {
                            System.arraycopy(input, 0, pending, filled, length);
                            newCount = cipher.count + length;
                        }
                        cipher.count = newCount;
                    }
                    int count = cipher.count;
                    byte[] buffer = cipher.buffer;
                    if (count > buffer.length) {
                        throw new IllegalBlockSizeException("Data must not be longer than "
                                + cipher.buffer.length + " bytes");
                    }
                    byte[] result;
                    try {
                        // Mode 1 runs the engine over the first count bytes and then converts the
                        // result with Padding. Mode 4 trims the buffer to count, pads it, and runs
                        // processPadded. Modes 2 and 3 are refused, and any other mode raises
                        // AssertionError.
                        int mode = cipher.mode;
                        if (mode == 1) {
                            result = Padding.convert(cipher.engine.process(count, buffer), cipher.params);
                        } else if (mode == 2) {
                            throw new UnsupportedOperationException("only verify supported");
                        } else if (mode == 3) {
                            throw new UnsupportedOperationException("only verify supported");
                        } else if (mode == 4) {
                            SecureRandom secureRandom = Padding.random;
                            if (count != buffer.length) {
                                byte[] trimmed = new byte[count];
                                System.arraycopy(buffer, 0, trimmed, 0, count);
                                buffer = trimmed;
                            }
                            byte[] padded = Padding.convert(buffer, cipher.params);
                            result = cipher.engine.processPadded(padded);
                        } else {
                            throw new AssertionError("Internal error");
                        }
                    } finally {
                        // Resetting count in finally means the next call starts with an empty
                        // buffer even when the engine throws.
                        cipher.count = 0;
                    }
                    return result;
                }
            }

        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }


    /**
     * Inverse of kind-8 process, whatever this instance's kind: the first 12 bytes are the nonce
     * and the rest is deciphered with CipherKey.loadKey(). A 112-byte input gives 100 bytes, and
     * exactly 12 bytes gives an empty result.
     */
    public byte[] process2(byte[] input) throws GeneralSecurityException {
        ByteBuffer wrap = ByteBuffer.wrap(input);
        if (wrap.remaining() < 12) {
            throw new GeneralSecurityException("data too short");
        }
        byte[] nonce = new byte[12];
        wrap.get(nonce);
        ByteBuffer allocate = ByteBuffer.allocate(wrap.remaining());
        StreamCipher.apply(nonce, CipherKey.loadKey(), allocate, wrap);
        return allocate.array();
    }

    @Override
    public DataLoader create(LoaderRegistry registry) {
        // Kind 19 gets a ConvertingLoader over the kind-18 adapter its constructor built. Any
        // other kind gets a DirectLoader and needs target to be a MultiAdapter, as kind 22's
        // kind-20 adapter is.
        switch (this.kind) {
            case 19:
                return new ConvertingLoader((MultiAdapter) target, 1);
            default:
                return new DirectLoader((MultiAdapter) target);
        }
    }

    @Override
    public PDDocument createDocument(Context context) throws IOException {
        // Kind 26 (PdfViewerActivity): target is the PDF file.
        return new FileSource((File) target).createDocument(context);
    }

    /**
     * Needs a PrintWriter target supplied through the (Object, int) constructor.
     */
    public void println2(Object obj) {
        ((PrintWriter) target).println(obj);
    }

    @Override
    public void onFailure(AuthResult result) {
        // Result code 0 is Activity.RESULT_CANCELED. The intent carries the failure status and
        // description, and finish() returns control to the starting activity.
        TokenResult res = (TokenResult) result;
        Intent intent = AuthResult.failureIntent(res.status, res.describe());
        ((WebViewActivity) target).setResult(0, intent);
        ((WebViewActivity) target).finish();
    }

    @Override
    public void onSuccess(AuthResult result) {
        // Result code -1 is Activity.RESULT_OK. The token's JSON text travels in the
        // extra_oauth_result_json extra.
        TokenResult res = (TokenResult) result;
        Intent intent2 = new Intent();
        intent2.putExtra("extra_oauth_result_json", res.json.toString());
        ((WebViewActivity) target).setResult(-1, intent2);
        ((WebViewActivity) target).finish();
    }

    @Override
    public String toString() {
        // Kinds 23 and 24 append the wrapped fragment's own toString; other kinds use Object's
        // form.
        switch (this.kind) {
            case 23:
                return super.toString() + "{fragment=" + ((ManagerFragment) target) + "}";
            case 24:
                return super.toString() + "{fragment=" + ((SupportRequestManagerFragment) target) + "}";
            default:
                return super.toString();
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing at runtime. The RuntimeException return type
        // only lets callers write throw sneakyThrow(t), and the method never returns normally.
        throw (T) thrown;
    }

}
