package de.norvoria.fdroidbuildstatus;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Process;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.inject.Inject;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.work.Configuration;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.components.SingletonComponent;
import de.norvoria.fdroidbuildstatus.utils.PreferencesService;

@HiltAndroidApp(Application.class)
public class FdroidBuildStatusApplication extends Hilt_FdroidBuildStatusApplication implements Configuration.Provider {
    public static final String CHANNEL_ID = "build_status";

    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface HiltWorkerFactoryEntryPoint {
        HiltWorkerFactory workerFactory();
    }

    @Inject
    PreferencesService preferencesService;

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setDefaultNightMode(preferencesService.getNightMode());
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.channel_name), NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(getString(R.string.channel_description));
        getSystemService(NotificationManager.class).createNotificationChannel(channel);
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            StringWriter stackTrace = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stackTrace));
            startActivity(new Intent(this, ShowErrorActivity.class)
                    .putExtra(ShowErrorActivity.EXTRA_ERROR, stackTrace.toString())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            Process.killProcess(Process.myPid());
        });
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
                .setWorkerFactory(EntryPoints.get(this, HiltWorkerFactoryEntryPoint.class).workerFactory())
                .build();
    }
}
