package io.zalvaro.blaze.setup.dos
