/*
 * Holds one immutable record of 31 public fields and writes them into an Android Parcel as
 * numbered fields. Two constructors fill the same fields but take their arguments in different
 * orders. The second one also checks the id and normalises the secondary id. writeToParcel walks
 * every field in a fixed order, giving each its own number between 2 and 38. The CREATOR constant
 * is what the platform uses to rebuild an instance from such a parcel.
 */
package app.media;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Inherits its Parcelable plumbing from AbstractSafeParcelable, so the layout of the written data
 * is decided entirely by writeToParcel below.
 */
public final class DietRecord extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public final String id;
    public final String secondaryId;
    public final String key;
    public final String category;
    public final long startTime;
    public final long endTime;
    public final String source;
    public final boolean enabled;
    public final boolean visible;
    public final long createdAt;
    public final String tag;
    public final long expiresAt;
    public final int priority;
    public final boolean pinned;
    public final boolean archived;
    /**
     * A boxed Boolean, so null is a third state beside true and false. It is the only field
     * written through its own helper call rather than a size call followed by writeInt.
     */
    public final Boolean optionalFlag;
    public final long modifiedAt;
    /**
     * A raw List whose reference is stored as passed in by either constructor, so later changes to
     * the caller's list show up in this record.
     */
    public final List items;
    public final String title;
    public final String description;
    public final String detail;
    public final boolean locked;
    public final long revision;
    public final int level;
    public final String code;
    public final int rank;
    public final long serial;
    public final String token;
    public final String note;
    public final long weight;
    public final int score;

    /**
     * Rebuilding relies on ParcelCreator reading back the same field numbers that writeToParcel
     * uses, so a number changed on one side must change on the other.
     */
    public static final Parcelable.Creator<DietRecord> CREATOR = new ParcelCreator(1);

    /**
     * Stores every argument exactly as given, with no checks, so an empty id or an empty
     * secondaryId is kept as is. It differs from the other constructor in parameter order:
     * category is fourth and createdAt tenth, and items is typed ArrayList.
     */
    public DietRecord(String id, String secondaryId, String status, String category, long startTime, long endTime, String source, boolean enabled, boolean visible, long createdAt, String tag, long expiresAt, int priority, boolean pinned, boolean archived, Boolean optionalFlag, long modifiedAt, ArrayList items, String title, String description, String detail, boolean locked, long revision, int level, String code, int rank, long serial, String token, String note, long weight, int score) {
        this.id = id;
        this.secondaryId = secondaryId;
        // The parameter named status is the one stored in key.
        this.key = status;
        this.createdAt = createdAt;
        this.category = category;
        this.startTime = startTime;
        this.endTime = endTime;
        this.source = source;
        this.enabled = enabled;
        this.visible = visible;
        this.tag = tag;
        this.expiresAt = expiresAt;
        this.priority = priority;
        this.pinned = pinned;
        this.archived = archived;
        this.optionalFlag = optionalFlag;
        this.modifiedAt = modifiedAt;
        this.items = items;
        this.title = title;
        this.description = description;
        this.detail = detail;
        this.locked = locked;
        this.revision = revision;
        this.level = level;
        this.code = code;
        this.rank = rank;
        this.serial = serial;
        this.token = token;
        this.note = note;
        this.weight = weight;
        this.score = score;
    }

    /**
     * Here createdAt is fourth and items is any List. The differing types at those positions are
     * what let Java pick between the two 31-argument overloads, so a caller's argument order
     * decides which rules apply.
     */
    public DietRecord(String id, String secondaryId, String status, long createdAt, String category, long startTime, long endTime, String source, boolean enabled, boolean visible, String tag, long expiresAt, int priority, boolean pinned, boolean archived, Boolean optionalFlag, long modifiedAt, List items, String title, String description, String detail, boolean locked, long revision, int level, String code, int rank, long serial, String token, String note, long weight, int score) {
        // The Preconditions check throws for a null or empty id, so every instance built through
        // this constructor has a non-empty id.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(id);
        this.id = id;
        // An empty secondary id is stored as null
        this.secondaryId = true == TextUtils.isEmpty(secondaryId) ? null : secondaryId;
        this.key = status;
        this.createdAt = createdAt;
        this.category = category;
        this.startTime = startTime;
        this.endTime = endTime;
        this.source = source;
        this.enabled = enabled;
        this.visible = visible;
        this.tag = tag;
        this.expiresAt = expiresAt;
        this.priority = priority;
        this.pinned = pinned;
        this.archived = archived;
        this.optionalFlag = optionalFlag;
        this.modifiedAt = modifiedAt;
        this.items = items;
        this.title = title;
        this.description = description;
        this.detail = detail;
        this.locked = locked;
        this.revision = revision;
        this.level = level;
        this.code = code;
        this.rank = rank;
        this.serial = serial;
        this.token = token;
        this.note = note;
        this.weight = weight;
        this.score = score;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here is handed back to the closing call at the end, so every field
        // write must sit between these two calls.
        int start = androidx.datastore.preferences.protobuf.L0_2.o0(20293, parcel);
        // The second argument is the field number. The numbers rise from 2 to 38 with gaps (13,
        // 17, 19, 20, 24, 33 are unused), and each number must stay unique.
        androidx.datastore.preferences.protobuf.L0_2.i0(parcel, 2, this.id, false);
        androidx.datastore.preferences.protobuf.L0_2.i0(parcel, 3, this.secondaryId, false);
        androidx.datastore.preferences.protobuf.L0_2.i0(parcel, 4, this.key, false);
        androidx.datastore.preferences.protobuf.L0_2.i0(parcel, 5, this.category, false);
        // Each long is preceded by a call passing 8 and each int by one passing 4, matching the
        // byte width of the writeLong or writeInt that follows. A new primitive field needs the
        // same pairing.
        androidx.datastore.preferences.protobuf.L0_2.n0(parcel, 6, 8);
        parcel.writeLong(this.startTime);
        androidx.datastore.preferences.protobuf.L0_2.n0(parcel, 7, 8);
        parcel.writeLong(this.endTime);
        androidx.datastore.preferences.protobuf.L0_2.i0(parcel, 8, this.source, false);
        androidx.datastore.preferences.protobuf.L0_2.n0(parcel, 9, 4);
        // Booleans travel as ints, so enabled true writes 1 and false writes 0.
        parcel.writeInt(this.enabled ? 1 : 0);
        androidx.datastore.preferences.protobuf.L0_2.n0(parcel, 10, 4);
        parcel.writeInt(this.visible ? 1 : 0);
        androidx.datastore.preferences.protobuf.L0_2.n0(parcel, 11, 8);
        parcel.writeLong(this.createdAt);
        androidx.datastore.preferences.protobuf.L0_2.i0(parcel, 12, this.tag, false);
        androidx.datastore.preferences.protobuf.L0_2.n0(parcel, 14, 8);
        parcel.writeLong(this.expiresAt);
        androidx.datastore.preferences.protobuf.L0_2.n0(parcel, 15, 4);
        parcel.writeInt(this.priority);
        androidx.datastore.preferences.protobuf.L0_2.n0(parcel, 16, 4);
        parcel.writeInt(this.pinned ? 1 : 0);
        androidx.datastore.preferences.protobuf.L0_2.n0(parcel, 18, 4);
        parcel.writeInt(this.archived ? 1 : 0);
        // Field 21 carries the nullable optionalFlag, and the numbering jumps from 18 to 21 before
        // it.
        androidx.datastore.preferences.protobuf.L0_2.Y(parcel, 21, this.optionalFlag);
        androidx.datastore.preferences.protobuf.L0_2.n0(parcel, 22, 8);
        parcel.writeLong(this.modifiedAt);
        // The items list goes out as field 23, with no size call before it, unlike the primitive
        // fields.
        androidx.datastore.preferences.protobuf.L0_2.k0(parcel, 23, this.items);
        androidx.datastore.preferences.protobuf.L0_2.i0(parcel, 25, this.title, false);
        androidx.datastore.preferences.protobuf.L0_2.i0(parcel, 26, this.description, false);
        androidx.datastore.preferences.protobuf.L0_2.i0(parcel, 27, this.detail, false);
        androidx.datastore.preferences.protobuf.L0_2.n0(parcel, 28, 4);
        parcel.writeInt(this.locked ? 1 : 0);
        androidx.datastore.preferences.protobuf.L0_2.n0(parcel, 29, 8);
        parcel.writeLong(this.revision);
        androidx.datastore.preferences.protobuf.L0_2.n0(parcel, 30, 4);
        parcel.writeInt(this.level);
        androidx.datastore.preferences.protobuf.L0_2.i0(parcel, 31, this.code, false);
        androidx.datastore.preferences.protobuf.L0_2.n0(parcel, 32, 4);
        parcel.writeInt(this.rank);
        androidx.datastore.preferences.protobuf.L0_2.n0(parcel, 34, 8);
        parcel.writeLong(this.serial);
        androidx.datastore.preferences.protobuf.L0_2.i0(parcel, 35, this.token, false);
        androidx.datastore.preferences.protobuf.L0_2.i0(parcel, 36, this.note, false);
        androidx.datastore.preferences.protobuf.L0_2.n0(parcel, 37, 8);
        parcel.writeLong(this.weight);
        androidx.datastore.preferences.protobuf.L0_2.n0(parcel, 38, 4);
        parcel.writeInt(this.score);
        // Must be the last call, after score (field 38), closing off the block opened at the top
        // of this method.
        androidx.datastore.preferences.protobuf.L0_2.p0(start, parcel);
    }

}
