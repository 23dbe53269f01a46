/*
 * Runs as a DataStore edit block that copies six fields of the captured AssetInfoResponse into
 * UserDataStore keys. These are id, usable count, score count, expire time, vip flag and give
 * value. invoke calls create to get a fresh copy bound to the given MutablePreferences, then runs
 * invokeSuspend on it at once. Keys not written here, such as the token, keep their stored values.
 */
package app.prefs;

import androidx.datastore.preferences.core.MutablePreferences;

import com.ralterix.android.repository.network.api.model.AssetInfoResponse;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

// Copies the asset info fields into the preferences.
public final class AssetInfoSaver extends SuspendLambda implements Function2<MutablePreferences, kotlin.coroutines.Continuation, Object> {
    /**
     * Set only by create; the instance made by the constructor has it null, so only the copy
     * returned by create can run invokeSuspend.
     */
    public Object preferences;
    public final AssetInfoResponse $this_save;

    public AssetInfoSaver(AssetInfoResponse assetInfoResponse, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$this_save = assetInfoResponse;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        AssetInfoSaver assetInfoSaver = new AssetInfoSaver(this.$this_save, continuation);
        assetInfoSaver.preferences = obj;
        return assetInfoSaver;
    }

    @Override
    public final Object invoke(MutablePreferences mutablePreferences, kotlin.coroutines.Continuation continuation) {
        return ((AssetInfoSaver) create(mutablePreferences, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any key is written.
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        mutablePreferences.set(UserDataStore.userId, new Integer(this.$this_save.getId()));
        mutablePreferences.set(UserDataStore.usableCount, new Integer(this.$this_save.getUsable_count()));
        mutablePreferences.set(UserDataStore.scoreCount, new Integer(this.$this_save.getScore_count()));
        mutablePreferences.set(UserDataStore.expireTime, this.$this_save.getExpire_time());
        mutablePreferences.set(UserDataStore.vip, this.$this_save.is_vip());
        // is_give is boxed into an Integer like the counts, while is_vip is stored directly as
        // returned.
        mutablePreferences.set(UserDataStore.isGive, new Integer(this.$this_save.is_give()));
        return Unit.INSTANCE;
    }
}
