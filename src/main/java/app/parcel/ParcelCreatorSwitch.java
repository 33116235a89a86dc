package app.parcel;

import media.RatingInfo;
import media.TrackInfo;
import media.PlaylistInfo;

import images.ImageInfo;

import app.inapp.ChatMessage;
import app.inapp.ChatThread;

import search.SearchState;

import layout.MarginLayoutParams;
import layout.SizeInfo;

import inapp.InAppMessageDisplay;
import inapp.InAppMessage;

import cache.CachedFile;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.versionedparcelable.ParcelImpl;

import com.urbanairship.json.JsonException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import logging.Logger2;

import util.StringBuilders;

import items.MediaItemDetails;
import location.LocationDetails;
import location.ContactInfo;
import format.StringFormatter;
import badge.BadgeSettings;
import state.ParcelableState;
import json.JsonMap;
import json.JsonParser;

/** Parcelable creator shared by many types; {@code kind} selects the type that is read. */
public final class ParcelCreatorSwitch implements Parcelable.Creator {
    /**
     * Fixed at construction. createFromParcel and newArray switch on the same value, so arrays
     * match the type that is read. Any value outside 0 to 28 reads an IntentSenderRequest.
     */
    public final int kind;

    public ParcelCreatorSwitch(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                // Every branch reads fields in exactly the order the matching writer wrote them;
                // reordering either side misaligns all later reads. Here the constructor reads its
                // own state first, and selectedIndex comes last.
                OfferListAdapter offerListAdapter = new OfferListAdapter(parcel);
                offerListAdapter.selectedIndex = parcel.readInt();
                return offerListAdapter;
            case 1:
                RatingInfo ratingInfo = new RatingInfo();
                ratingInfo.position = parcel.readInt();
                ratingInfo.offset = parcel.readInt();
                // Booleans travel as ints, and only 1 reads as true.
                ratingInfo.reversed = parcel.readInt() == 1;
                return ratingInfo;
            case 2:
                TrackInfo trackInfo = new TrackInfo();
                trackInfo.position = parcel.readInt();
                trackInfo.direction = parcel.readInt();
                trackInfo.hasGapAfter = parcel.readInt() == 1;
                // A count of 0 or less means no array follows, so gaps keeps its constructed
                // value. The writer must emit the count and skip the array when it is empty.
                int readInt = parcel.readInt();
                if (readInt > 0) {
                    trackInfo.gaps = new int[readInt];
                    parcel.readIntArray(trackInfo.gaps);
                }
                return trackInfo;
            case 3:
                PlaylistInfo playlistInfo = new PlaylistInfo();
                playlistInfo.anchorPosition = parcel.readInt();
                playlistInfo.visibleAnchorPosition = parcel.readInt();
                int readInt2 = parcel.readInt();
                // The size is stored even when it is 0 and no array is read.
                playlistInfo.offsetsSize = readInt2;
                if (readInt2 > 0) {
                    playlistInfo.offsets = new int[readInt2];
                    parcel.readIntArray(playlistInfo.offsets);
                }
                int readInt3 = parcel.readInt();
                playlistInfo.lookupSize = readInt3;
                if (readInt3 > 0) {
                    playlistInfo.lookup = new int[readInt3];
                    parcel.readIntArray(playlistInfo.lookup);
                }
                playlistInfo.reverseLayout = parcel.readInt() == 1;
                playlistInfo.anchorFromEnd = parcel.readInt() == 1;
                playlistInfo.rtl = parcel.readInt() == 1;
                // Uses TrackInfo's class loader so the nested TrackInfo entries can be resolved.
                playlistInfo.tracks = parcel.readArrayList(TrackInfo.class.getClassLoader());
                return playlistInfo;
            case 4:
                ImageInfo imageInfo = new ImageInfo(parcel);
                imageInfo.source = parcel.readString();
                imageInfo.scale = parcel.readFloat();
                imageInfo.visible = parcel.readInt() == 1;
                imageInfo.tag = parcel.readString();
                imageInfo.width = parcel.readInt();
                imageInfo.height = parcel.readInt();
                return imageInfo;
            case 5:
                MediaItemDetails mediaItemDetails = new MediaItemDetails();
                mediaItemDetails.id = parcel.readLong();
                mediaItemDetails.title = parcel.readString();
                mediaItemDetails.subtitle = parcel.readString();
                mediaItemDetails.description = parcel.readString();
                mediaItemDetails.imageUrl = parcel.readString();
                mediaItemDetails.linkUrl = parcel.readString();
                mediaItemDetails.timestamp = parcel.readLong();
                // The stored int indexes StringBuilders.values(2). A value outside that array
                // throws ArrayIndexOutOfBoundsException.
                mediaItemDetails.type = StringBuilders.values(2)[parcel.readInt()];
                // The list may be null; tags then keeps whatever it held after construction.
                ArrayList arrayList = (ArrayList) parcel.readSerializable();
                if (arrayList != null) {
                    mediaItemDetails.tags.addAll(arrayList);
                }
                mediaItemDetails.location = (LocationDetails) parcel.readParcelable(LocationDetails.class.getClassLoader());
                mediaItemDetails.status = StringBuilders.values(2)[parcel.readInt()];
                return mediaItemDetails;
            case 6:
                return new ChatMessage(parcel);
            case 7:
                return new ChatThread(parcel);
            case 8:
                LocationDetails locationDetails = new LocationDetails();
                locationDetails.kind = StringFormatter.parseKind(parcel.readString());
                // Boxed numbers go through readSerializable, so a null that was written comes back
                // as null instead of 0.
                locationDetails.latitude = (Double) parcel.readSerializable();
                locationDetails.longitude = (Double) parcel.readSerializable();
                locationDetails.category = StringFormatter.parseCategory(parcel.readString());
                locationDetails.name = parcel.readString();
                locationDetails.address = parcel.readString();
                locationDetails.city = parcel.readString();
                locationDetails.region = StringFormatter.parseRegion(parcel.readString());
                locationDetails.country = StringFormatter.parseCountry(parcel.readString());
                locationDetails.postalCode = parcel.readString();
                locationDetails.accuracy = (Double) parcel.readSerializable();
                locationDetails.altitude = (Double) parcel.readSerializable();
                locationDetails.floor = (Integer) parcel.readSerializable();
                locationDetails.bearing = (Double) parcel.readSerializable();
                locationDetails.phone = parcel.readString();
                locationDetails.website = parcel.readString();
                locationDetails.description = parcel.readString();
                locationDetails.imageUrl = parcel.readString();
                locationDetails.hours = parcel.readString();
                locationDetails.rating = (Double) parcel.readSerializable();
                locationDetails.distance = (Double) parcel.readSerializable();
                ArrayList arrayList2 = (ArrayList) parcel.readSerializable();
                locationDetails.tags.addAll(arrayList2);
                HashMap hashMap = (HashMap) parcel.readSerializable();
                locationDetails.attributes.putAll(hashMap);
                return locationDetails;
            case 9:
                ContactInfo contactInfo = new ContactInfo();
                contactInfo.firstName = parcel.readString();
                contactInfo.lastName = parcel.readString();
                contactInfo.email = parcel.readString();
                contactInfo.phone = parcel.readString();
                contactInfo.company = parcel.readString();
                contactInfo.type = parcel.readInt();
                ArrayList arrayList3 = (ArrayList) parcel.readSerializable();
                contactInfo.groups.addAll(arrayList3);
                // The count is followed by that many key/value string pairs. For example, a count
                // of 2 reads 4 strings. Java evaluates arguments left to right, so the key is read
                // before the value.
                int readInt4 = parcel.readInt();
                int i = 0;
                while (i < readInt4) {
                    contactInfo.extras.put(parcel.readString(), parcel.readString());
                    i++;
                }
                return contactInfo;
            case 10:
                return new SearchState(parcel);
            case 11:
                return new ParcelImpl(parcel);
            case 12:
                // These defaults are set before reading and then replaced by values from the
                // parcel.
                MarginLayoutParams layoutParams = new MarginLayoutParams(-2, -2);
                layoutParams.grow = 0.0f;
                layoutParams.shrink = 1.0f;
                layoutParams.alignSelf = -1;
                layoutParams.basisPercent = -1.0f;
                layoutParams.maxWidth = 16777215;
                layoutParams.maxHeight = 16777215;
                layoutParams.grow = parcel.readFloat();
                layoutParams.shrink = parcel.readFloat();
                layoutParams.alignSelf = parcel.readInt();
                layoutParams.basisPercent = parcel.readFloat();
                layoutParams.minWidth = parcel.readInt();
                layoutParams.minHeight = parcel.readInt();
                layoutParams.maxWidth = parcel.readInt();
                layoutParams.maxHeight = parcel.readInt();
                // This flag travels as a byte, unlike the int booleans elsewhere; any nonzero byte
                // is true.
                layoutParams.wrapBefore = parcel.readByte() != 0;
                // The order is bottom, left, right, top margins, then height and width. It must
                // match the writer.
                layoutParams.bottomMargin = parcel.readInt();
                layoutParams.leftMargin = parcel.readInt();
                layoutParams.rightMargin = parcel.readInt();
                layoutParams.topMargin = parcel.readInt();
                layoutParams.height = parcel.readInt();
                layoutParams.width = parcel.readInt();
                return layoutParams;
            case 13:
                SizeInfo sizeInfo = new SizeInfo();
                sizeInfo.width = parcel.readInt();
                sizeInfo.height = parcel.readInt();
                return sizeInfo;
            case 14:
                BadgeSettings badgeSettings = new BadgeSettings(0);
                badgeSettings.alpha = 255;
                badgeSettings.number = -2;
                badgeSettings.maxCharacterCount = -2;
                badgeSettings.maxNumber = -2;
                badgeSettings.visible = Boolean.TRUE;
                badgeSettings.resId = parcel.readInt();
                // Optional values are read as nullable Integer objects, so an unset value stays
                // null.
                badgeSettings.backgroundColor = (Integer) parcel.readSerializable();
                badgeSettings.textColor = (Integer) parcel.readSerializable();
                badgeSettings.textAppearanceResId = (Integer) parcel.readSerializable();
                badgeSettings.shapeAppearanceResId = (Integer) parcel.readSerializable();
                badgeSettings.shapeAppearanceOverlayResId = (Integer) parcel.readSerializable();
                badgeSettings.textShapeAppearanceResId = (Integer) parcel.readSerializable();
                badgeSettings.textShapeAppearanceOverlayResId = (Integer) parcel.readSerializable();
                badgeSettings.alpha = parcel.readInt();
                badgeSettings.text = parcel.readString();
                badgeSettings.number = parcel.readInt();
                badgeSettings.maxCharacterCount = parcel.readInt();
                badgeSettings.maxNumber = parcel.readInt();
                badgeSettings.textContentDescription = parcel.readString();
                badgeSettings.numberlessContentDescription = parcel.readString();
                badgeSettings.quantityContentDescriptionResId = parcel.readInt();
                badgeSettings.gravity = (Integer) parcel.readSerializable();
                badgeSettings.horizontalOffset = (Integer) parcel.readSerializable();
                badgeSettings.verticalOffset = (Integer) parcel.readSerializable();
                badgeSettings.textHorizontalOffset = (Integer) parcel.readSerializable();
                badgeSettings.textVerticalOffset = (Integer) parcel.readSerializable();
                badgeSettings.extraHorizontalOffset = (Integer) parcel.readSerializable();
                badgeSettings.extraVerticalOffset = (Integer) parcel.readSerializable();
                badgeSettings.fontOffsetAdjustment = (Integer) parcel.readSerializable();
                badgeSettings.innerHorizontalOffset = (Integer) parcel.readSerializable();
                badgeSettings.innerVerticalOffset = (Integer) parcel.readSerializable();
                badgeSettings.visible = (Boolean) parcel.readSerializable();
                badgeSettings.locale = (Locale) parcel.readSerializable();
                badgeSettings.autoAdjust = (Boolean) parcel.readSerializable();
                badgeSettings.fixedEdge = (Integer) parcel.readSerializable();
                return badgeSettings;
            case 15:
                String readString = parcel.readString();
                // A null string becomes "", so InAppMessageDisplay is never built with null.
                if (readString == null) {
                    readString = "";
                }
                return new InAppMessageDisplay(readString);
            case 16:
                InAppMessage inAppMessage = null;
                // If the JSON is invalid, the error is logged and null is returned. Consumers must
                // accept a null entry.
                try {
                    inAppMessage = InAppMessage.fromJson(null, JsonParser.parse(parcel.readString()));
                } catch (JsonException e) {
                    Logger2.log("InAppMessage - Invalid parcel: %s", e);
                }
                return inAppMessage;
            case 17:
                // Invalid metadata falls back to JsonMap.EMPTY. The metadata string has already
                // been consumed either way, so the file path read next stays aligned.
                JsonMap jsonMap = JsonMap.EMPTY;
                try {
                    jsonMap = JsonParser.parse(parcel.readString()).optMap();
                } catch (JsonException e) {
                    Logger2.logException(e, "Failed to parse metadata");
                }
                return new CachedFile(new File(parcel.readString()), jsonMap);
            case 18:
                ParcelableState parcelableState = new ParcelableState(parcel);
                parcelableState.selectedPosition = parcel.readInt();
                return parcelableState;
            case 19:
                return new MediaBrowserCompat$MediaItem(parcel);
            case 20:
                // A null framework description yields a null compat object.
                Object createFromParcel = MediaDescription.CREATOR.createFromParcel(parcel);
                MediaDescriptionCompat mediaDescriptionCompat = null;
                if (createFromParcel != null) {
                    MediaDescription mediaDescription = (MediaDescription) createFromParcel;
                    String mediaId = mediaDescription.getMediaId();
                    CharSequence title = mediaDescription.getTitle();
                    CharSequence subtitle = mediaDescription.getSubtitle();
                    CharSequence description = mediaDescription.getDescription();
                    Bitmap iconBitmap = mediaDescription.getIconBitmap();
                    Uri iconUri = mediaDescription.getIconUri();
                    Bundle extras = mediaDescription.getExtras();
                    Uri uri = null;
                    if (extras != null) {
                        // The class loader is set before reading the Uri parcelable from extras.
                        extras.setClassLoader(android.support.v4.media.session.a_2.class.getClassLoader());
                        uri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    }
                    // A Uri stored in extras is moved out of the bundle. If the bundle held only
                    // MEDIA_URI and NULL_BUNDLE_FLAG (size 2), extras becomes null. Otherwise both
                    // keys are removed and the rest is kept. For example, {MEDIA_URI, "k"} becomes
                    // {"k"}.
                    if (uri != null) {
                        if (!extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") || extras.size() != 2) {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        } else {
                            extras = null;
                        }
                    }
                    // A Uri taken from extras wins over the description's own media Uri.
                    Uri uri2 = uri == null ? mediaDescription.getMediaUri() : uri;
                    mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, description, iconBitmap, iconUri, extras, uri2);
                    mediaDescriptionCompat.q = createFromParcel;
                }
                return mediaDescriptionCompat;
            case 21:
                return new MediaMetadataCompat(parcel);
            case 22:
                // The rating style int comes before the float value.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            case 23:
                return new MediaSessionCompat$QueueItem(parcel);
            case 24:
                MediaSessionCompat$ResultReceiverWrapper mediaSessionCompat$ResultReceiverWrapper = new MediaSessionCompat$ResultReceiverWrapper();
                mediaSessionCompat$ResultReceiverWrapper.i = (ResultReceiver) ResultReceiver.CREATOR.createFromParcel(parcel);
                return mediaSessionCompat$ResultReceiverWrapper;
            case 25:
                return new MediaSessionCompat$Token(parcel.readParcelable((ClassLoader) null));
            case 26:
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo();
                parcelableVolumeInfo.i = parcel.readInt();
                parcelableVolumeInfo.k = parcel.readInt();
                parcelableVolumeInfo.l = parcel.readInt();
                parcelableVolumeInfo.m = parcel.readInt();
                parcelableVolumeInfo.j = parcel.readInt();
                return parcelableVolumeInfo;
            case 27:
                return new PlaybackStateCompat(parcel);
            case 28:
                return new ActivityResult(parcel);
            default:
                // Java evaluates arguments left to right, so the read order is IntentSender,
                // Intent, then the two ints in parameter order.
                IntentSender intentSender = (IntentSender) parcel.readParcelable(IntentSender.class.getClassLoader());
                return new IntentSenderRequest(intentSender, (Intent) parcel.readParcelable(Intent.class.getClassLoader()), parcel.readInt(), parcel.readInt());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Each case must return an array of the same type the matching createFromParcel case
        // builds.
        switch (this.kind) {
            case 0:
                return new OfferListAdapter[size];
            case 1:
                return new RatingInfo[size];
            case 2:
                return new TrackInfo[size];
            case 3:
                return new PlaylistInfo[size];
            case 4:
                return new ImageInfo[size];
            case 5:
                return new MediaItemDetails[size];
            case 6:
                return new ChatMessage[size];
            case 7:
                return new ChatThread[size];
            case 8:
                return new LocationDetails[size];
            case 9:
                return new ContactInfo[size];
            case 10:
                return new SearchState[size];
            case 11:
                return new ParcelImpl[size];
            case 12:
                return new MarginLayoutParams[size];
            case 13:
                return new SizeInfo[size];
            case 14:
                return new BadgeSettings[size];
            case 15:
                return new InAppMessageDisplay[size];
            case 16:
                return new InAppMessage[size];
            case 17:
                return new CachedFile[size];
            case 18:
                return new ParcelableState[size];
            case 19:
                return new MediaBrowserCompat$MediaItem[size];
            case 20:
                return new MediaDescriptionCompat[size];
            case 21:
                return new MediaMetadataCompat[size];
            case 22:
                return new RatingCompat[size];
            case 23:
                return new MediaSessionCompat$QueueItem[size];
            case 24:
                return new MediaSessionCompat$ResultReceiverWrapper[size];
            case 25:
                return new MediaSessionCompat$Token[size];
            case 26:
                return new ParcelableVolumeInfo[size];
            case 27:
                return new PlaybackStateCompat[size];
            case 28:
                return new ActivityResult[size];
            default:
                return new IntentSenderRequest[size];
        }
    }
}
