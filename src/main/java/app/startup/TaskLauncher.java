/*
 * Builds the startup task project from InitTaskFactory, registers its listeners and hands it to
 * the TaskManager to run.
 */
package app.startup;

import com.fensalin.singlite.App;

import launcher.TaskProject;

import launcher.TaskManager;

final public class TaskLauncher {
        final public void launch() {
        TaskProject.Builder builder = new TaskProject.Builder().setTaskFactory(new InitTaskFactory());
        // Only three keys are added; SENSOR_INIT and Quick_Login are known to the factory but are
        // not part of this project.
        builder.addTask("FILE_INIT");
        builder.addTask("OTHER");
        builder.addTask("MAIN_THREAD");
        builder.setName("init task");
        builder.setExecuteListener(new TaskLaunchListener()).setTimeListener(new TaskExecuteTimeListener());
        TaskManager.getInstance(App.getInstance()).addProject(builder.build());
        // The project is added before start is called, so it is included in this run.
        TaskManager.getInstance(App.getInstance()).start();
    }
}
