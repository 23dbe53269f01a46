/*
 * Groups the app's Koin bindings into module declarations, each a Module receiver lambda that
 * registers its bindings once applied to a Module. The creation logic lives in DefinitionFactory,
 * ImageLoaderDefinition, LifecycleScopeDefinition and InterceptorDefinition. This object only
 * chooses the key type and the lifetime: single gives one lazily built shared instance, factory a
 * new instance per request, and viewModel an instance kept by the requesting ViewModelStoreOwner.
 * Consumers must ask for the key type given here, not the concrete class a definition builds.
 */
package app.di

import app.dialog.PaymentService
import app.dialogs.KoinComponentHolder
import app.dialogs.WxSdkService
import app.flash.FlashController
import app.network.di.NetworkModule
import app.ocr.api.OcrService
import app.service.AppService
import app.startup.AdConfig
import app.startup.ClientConfig
import app.startup.LauncherView
import app.startup.RewardTipHolder
import com.ralterix.android.word.ui.TabSwitchInsertAdViewModel
import com.ralterix.android.word.viewmodel.AlbumViewModel
import com.ralterix.android.word.viewmodel.CameraViewModel
import com.ralterix.android.word.viewmodel.FileDetailViewModel
import com.ralterix.android.word.viewmodel.FreeAdViewModel
import com.ralterix.android.word.viewmodel.ImageProcessViewModel
import com.ralterix.android.word.viewmodel.LoginViewModel
import com.ralterix.android.word.viewmodel.MemoViewModel
import com.ralterix.android.word.viewmodel.PdfPagerViewModel
import com.ralterix.android.word.viewmodel.StorageExplorerViewModel
import com.ralterix.android.word.viewmodel.TransferFileViewModel
import com.ralterix.android.word.viewmodel.UserInfoViewModel
import com.ralterix.android.word.viewmodel.VipViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.CoroutineScope
import okhttp3.Interceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ModuleDeclaration

object ModuleBuilder {

    /**
     * All five startup bindings are singles, so ClientConfig, AdConfig, LauncherView,
     * RewardTipHolder and OcrService each exist once per container, built on first request.
     */
    val startupModuleDeclaration: ModuleDeclaration = {
        single<ClientConfig>(definition = DefinitionFactory.contextServiceDef)
        single<AdConfig>(definition = DefinitionFactory.permissionServiceDef)
        single<LauncherView>(definition = DefinitionFactory.storageServiceDef)
        single<RewardTipHolder>(definition = DefinitionFactory.fileServiceDef)
        single<OcrService>(definition = DefinitionFactory.ocrClientDef)
    }

    /**
     * Besides its own six singles, includes pulls the seven listed AppModules modules in, so
     * loading this declaration's module also loads all of them.
     */
    val appModuleDeclaration: ModuleDeclaration = {
        single<DefaultService>(definition = DefinitionFactory.defaultServiceDef)
        single<StartDependencies>(definition = DefinitionFactory.defaultHelperDef)
        single<PaymentService>(definition = DefinitionFactory.paymentServiceDef)
        single<IWXAPI>(definition = DefinitionFactory.wxApiDef)
        single<WxSdkService>(definition = DefinitionFactory.wxSdkServiceDef)
        single<FlashController>(definition = DefinitionFactory.fileProviderDef)
        includes(
            AppModules.storageModule,
            AppModules.cameraModule,
            AppModules.adModule,
            AppModules.fileModule,
            AppModules.interceptorModule,
            AppModules.billingModule,
            AppModules.wechatModule
        )
    }

    /**
     * Declared single so the whole app shares one loader, and with it one set of Coil caches and
     * one decode-parallelism limit.
     */
    val imageLoaderModuleDeclaration: ModuleDeclaration = {
        single<coil.ImageLoader>(definition = ImageLoaderDefinition.instance)
    }

    /**
     * The only CoroutineScope binding is the process lifecycle scope, so injected consumers get a
     * scope that no Activity or Fragment ending will cancel.
     */
    val scopeModuleDeclaration: ModuleDeclaration = {
        single<CoroutineScope>(definition = LifecycleScopeDefinition.instance)
    }

    /**
     * factory rather than single: each injection of KoinComponentHolder receives a freshly built
     * object.
     */
    val componentModuleDeclaration: ModuleDeclaration = {
        factory<KoinComponentHolder>(definition = DefinitionFactory.factoryPageDef)
    }

    /**
     * One shared Interceptor built by InterceptorDefinition; every request for the Interceptor
     * type receives this instance.
     */
    val interceptorModuleDeclaration: ModuleDeclaration = {
        single<Interceptor>(definition = InterceptorDefinition.instance)
    }

    /**
     * Registers thirteen screen ViewModels. StorageExplorerViewModel must be requested with an Int
     * parameter, for example parametersOf(0), because its definition reads one and fails without
     * it.
     */
    val viewModelModuleDeclaration: ModuleDeclaration = {
        viewModel<TabSwitchInsertAdViewModel>(definition = DefinitionFactory.tabSwitchViewModelDef)
        viewModel<LoginViewModel>(definition = DefinitionFactory.loginViewModelDef)
        viewModel<UserInfoViewModel>(definition = DefinitionFactory.userInfoViewModelDef)
        viewModel<VipViewModel>(definition = DefinitionFactory.vipViewModelDef)
        viewModel<StorageExplorerViewModel>(definition = DefinitionFactory.storageExplorerViewModelDef)
        viewModel<TransferFileViewModel>(definition = DefinitionFactory.transferFileViewModelDef)
        viewModel<PdfPagerViewModel>(definition = DefinitionFactory.pdfPagerViewModelDef)
        viewModel<CameraViewModel>(definition = DefinitionFactory.cameraViewModelDef)
        viewModel<AlbumViewModel>(definition = DefinitionFactory.albumViewModelDef)
        viewModel<ImageProcessViewModel>(definition = DefinitionFactory.imageProcessViewModelDef)
        viewModel<FileDetailViewModel>(definition = DefinitionFactory.fileDetailViewModelDef)
        viewModel<MemoViewModel>(definition = DefinitionFactory.memoViewModelDef)
        viewModel<FreeAdViewModel>(definition = DefinitionFactory.freeAdViewModelDef)
    }

    /**
     * AppService is keyed by the interface, so consumers inject AppService and receive the
     * AppServiceImpl built in DefinitionFactory.
     */
    val serviceModuleDeclaration: ModuleDeclaration = {
        single<AppService>(definition = DefinitionFactory.appServiceDef)
    }
}
