/*
 * A message class holding a match type, a case-sensitivity flag, one string value and a list of
 * string values, with a single default instance registered with AbstractMessage when the class
 * loads. bitField0 records which of the three scalar fields are set, and dynamicMethod answers
 * numbered requests from the base class.
 */
package analytics.internal;

import com.google.android.gms.internal.measurement.zzcj;

import java.util.List;

import lombok.val;

@SuppressWarnings("ALL")
public final class FilterConfig extends AbstractMessage<FilterConfig, RankingListViewModel> implements MessageOrBuilder {

    private static final FilterConfig DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new FilterConfig();

        AbstractMessage.registerDefaultInstance(FilterConfig.class, DEFAULT_INSTANCE);
    }

    /**
     * Bit 1 marks matchType as set, bit 2 value and bit 4 caseSensitive; the has methods test
     * these bits, not the field contents.
     */
    private int bitField0;
    private int matchType;
    private boolean caseSensitive;
    private String value = "";
    private ProtobufList valueList = ProtobufLists.EMPTY_LIST;

    @Override
    public final Object dynamicMethod(final int i, final Object obj, final Object defaltInstances) {
        // Requests are numbered from 1: 1 gives byte 1, 3 message info built on the default
        // instance, 4 a new empty message, 5 a new RankingListViewModel builder, 6 the shared
        // default; 2 and any other number give null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                final Object[] objArr = {"", "", zzcj.zzb(), "", "", ""};
                final RawMessageInfo rawMessageInfo = new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objArr);
                return rawMessageInfo;
            case 3:
                return new FilterConfig();
            case 4:
                return new RankingListViewModel(1);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final zzcj getMatchType() {
        val forNumber = zzcj.zza(this.matchType);
        // Numbers that zzcj.zza does not recognize come back as UNKNOWN_MATCH_TYPE instead of
        // null.
        return forNumber == null ? zzcj.UNKNOWN_MATCH_TYPE : forNumber;
    }

    public final int getValueCount() {
        return this.valueList.size();
    }

    public static FilterConfig getDefaultInstance() {
        return FilterConfig.DEFAULT_INSTANCE;
    }

    public static FilterConfig getRootInstance() {
        // Returns the same object as getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

    public final boolean hasMatchType() {
        return (bitField0 & 1) != 0;
    }

    public final boolean hasValue() {
        return (bitField0 & 2) != 0;
    }

    public final String getValue() {
        return value;
    }

    public final boolean hasCaseSensitive() {
        return (bitField0 & 4) != 0;
    }

    public final boolean isCaseSensitive() {
        return caseSensitive;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List<String> getValueList() {
        return this.valueList;
    }
}
