/*
 * A protocol-buffer message holding a mode, a label and start and end times under field numbers 1
 * to 4, plus any unknown fields kept by its ExtendableProtoMessage base. computeSerializedSize and
 * writeTo must cover the same fields with the same numbers, or the computed size will not match
 * the bytes written.
 */
package com.meldelia.levelup.app;

import java.io.UnsupportedEncodingException;

public final class TimeWindowMessage extends ExtendableProtoMessage<TimeWindowMessage> {
    public int mode;
    public long endTime;
    public long startTime;
    public String label;

    /**
     * Defaults are mode 1, an empty label and -1 for both times; cachedSize starts at -1, which no
     * byte count can equal.
     */
    public TimeWindowMessage() {
        this.mode = 1;
        this.label = "";
        this.startTime = -1L;
        this.endTime = -1L;
        this.unknownFields = null;
        this.cachedSize = -1;
    }

    @Override
    protected final int computeSerializedSize() {
        // Each field is counted even at its default, because writeTo writes all four
        // unconditionally.
        return super.computeSerializedSize() + ProtoOutput.computeInt32Size(1, this.mode) + ProtoOutput
                .computeStringSize(2, this.label) + ProtoOutput.computeInt64Size(3, this.startTime)
                + ProtoOutput.computeInt64Size(4, this.endTime);
    }

    @Override
    public final void writeTo(ProtoOutput output) throws ProtoOutputException, UnsupportedEncodingException {
        output.writeInt32(1, this.mode);
        output.writeString(2, this.label);
        output.writeInt64(3, this.startTime);
        output.writeInt64(4, this.endTime);
        // Known fields go first in field-number order, then the base class writes its data.
        super.writeTo(output);
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = true;
        if (object != this) {
            if (!(object instanceof TimeWindowMessage)) {
                result = false;
            } else {
                TimeWindowMessage other = (TimeWindowMessage) object;
                if (this.mode != other.mode) {
                    result = false;
                } else {
                    // A null label equals only another null label.
                    if (this.label == null) {
                        if (other.label != null) {
                            return false;
                        }
                    } else if (!this.label.equals(other.label)) {
                        return false;
                    }
                    if (this.startTime != other.startTime) {
                        result = false;
                    } else if (this.endTime != other.endTime) {
                        result = false;
                    } else if (this.unknownFields != null && !this.unknownFields.isEmpty()) {
                        result = this.unknownFields.equals(other.unknownFields);
                    } else if (other.unknownFields != null && !other.unknownFields.isEmpty()) {
                        result = false;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Seeds with 17 * 31 = 527 and folds each long by XOR of its halves; startTime -1 gives
        // 0xFFFFFFFF00000000, which casts to int 0.
        return (((((((this.mode + 527) * 31) + (this.label == null ? 0 : this
                .label.hashCode())) * 31) + ((int) (this.startTime ^
                (this.startTime >>> 32)))) * 31) + ((int) (this.endTime ^
                (this.endTime >>> 32)))) * 31
                + ((this.unknownFields != null && !this.unknownFields.isEmpty())
                ? this.unknownFields.hashCode() : 0);
    }
}
